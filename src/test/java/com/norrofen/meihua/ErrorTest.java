/*
 * Checks that failed requests surface as toasts. One test stops the local backend before starting
 * the app; the other points the base URL at a path the server does not serve, so requests get 404.
 * Both restore the backend URL in finally, because the server and the system property are static
 * state that the class's later tests read.
 */
package com.norrofen.meihua;

import com.norrofen.meihua.data.bean.Avatar;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.logging.HttpLoggingInterceptor;
import retrofit2.HttpException;
import stubs.backend.BackendServer;
import unnamed.ApiException;
import unnamed.DataSource;
import unnamed.NetworkDataSource;
import unnamed.RetrofitManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** Failed requests reach the screen as toasts. */
public class ErrorTest extends AppTestBase {

    /** With the backend down, the home screen shows the network error toast. */
    @Test
    public void backendDownShowsNetworkToast() throws Exception {
        // With the shared server stopped, every request from startApp fails to connect.
        backend.stop();
        try {
            startApp();
            waitForToast("网络连接失败,请检查网络");
        } finally {
            // The new server may listen on a different port, so the property is set again from it.
            backend = BackendServer.start(0, "stubs/backend/catalogue.json");
            System.setProperty("meihua.baseUrl", backend.baseUrl());
        }
    }

    /** An HTTP error shows its code on the home screen and reaches requestAvatarWithError's handler. */
    @Test
    public void httpErrorShowsCodeAndReachesHandler() throws Exception {
        String base = backend.baseUrl();
        // Only the path segment changes, so the same server still answers, but with 404.
        System.setProperty("meihua.baseUrl", base.replace("/sampv2/", "/gone/"));
        try {
            // Initialised again so that the requests that follow are built against the changed
            // base URL.
            RetrofitManager.getInstance().init(RuntimeEnvironment.getApplication(), HttpLoggingInterceptor.Level.NONE);
            startApp();
            waitForToast("网络错误(404)");

            final List<String> messages = new ArrayList<>();
            final List<ApiException> handled = new ArrayList<>();
            HashMap<String, String> params = new HashMap<>();
            params.put("qq", "123456");
            NetworkDataSource.getInstance().requestAvatarWithError(params, new DataSource.Callback<Avatar>() {
                @Override
                public void onSuccess(Avatar avatar) {
                    fail();
                }

                @Override
                public void onError(String msg) {
                    messages.add(msg);
                }
            }, handled::add);
            waitFor(() -> !handled.isEmpty());
            assertEquals("[网络错误(404)]", messages.toString());
            // The exception keeps the HTTP status and has Retrofit's HttpException as its cause.
            assertEquals(404, handled.get(0).getCode());
            assertTrue(handled.get(0).getCause() instanceof HttpException);
        } finally {
            System.setProperty("meihua.baseUrl", base);
        }
    }
}
