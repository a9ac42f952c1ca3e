/*
 * Holds one lazily created Retrofit instance for the app. init builds an OkHttp client and a
 * Retrofit object with Gson conversion and the RxJava 2 adapter. getRetrofit returns that object,
 * or null until init has run.
 */
package unnamed;

import android.content.Context;
import android.support.annotation.NonNull;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {
    private Retrofit retrofit;
    private String baseUrl = "http://api.backend.example/sampv2/";

    /**
     * The holder class delays creating the instance until getInstance first runs, and class
     * initialization makes that creation thread-safe.
     */
    private static class SingletonHolder {
        private static final RetrofitManager instance = new RetrofitManager();
    }

    public static RetrofitManager getInstance() {
        return SingletonHolder.instance;
    }

    public void init(@NonNull Context context, HttpLoggingInterceptor.Level level) {
        HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor();
        interceptor.setLevel(level);
        // Connect, read and write timeouts are 10 000 ms each, and responses are cached in a 10
        // MiB (10 × 1024 × 1024 bytes) store under the app cache directory.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .cache(new Cache(context.getCacheDir(), 10 * 1024 * 1024))
                .addInterceptor(interceptor)
                .build();
        retrofit = new Retrofit.Builder()
                .client(client)
                .baseUrl(System.getProperty("meihua.baseUrl", baseUrl))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }


    public Retrofit getRetrofit() {
        return retrofit;
    }
}
