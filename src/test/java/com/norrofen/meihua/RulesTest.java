/*
 * Checks helper rules directly, without starting screens: how StringUtil extracts a parameter from
 * pasted text and formats backend times, how CommonUtils.checkTime compares with today's midnight,
 * and how ResponseObserver turns request failures into user messages and ApiExceptions. The JVM
 * default time zone is shared state, so it is changed and restored within one test.
 */
package com.norrofen.meihua;

import com.google.gson.JsonParseException;
import com.norrofen.meihua.data.bean.Avatar;

import org.junit.Test;

import java.net.ConnectException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import okhttp3.ResponseBody;
import retrofit2.HttpException;
import retrofit2.Response;
import unnamed.ApiException;
import unnamed.CommonUtils;
import unnamed.DataSource;
import unnamed.ResponseObserver;
import unnamed.StringUtil;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/** The rules the screens rest on: link parameters, times and the error path of a request. */
public class RulesTest extends AppTestBase {

    /** A pasted link gives its query parameter or path segment; backend times show as dates. */
    @Test
    public void linkParametersAndOrderTimes() {
        // transformParam finds uid as an exact query name in a URL within the text and stops
        // before the fragment. Neither a longer name such as xuid nor a bare number yields a
        // value.
        assertEquals("10086", StringUtil.transformParam("uid", "看看 https://www.example.com/home?a=1&uid=10086#top 吧"));
        assertNull(StringUtil.transformParam("uid", "https://www.example.com/home?xuid=10086"));
        assertNull(StringUtil.transformParam("uid", "10086"));
        // transformParamAlt takes the path segment after /user/ and stops at the query. The same
        // name as a query parameter, or empty input, gives null.
        assertEquals("demo_user", StringUtil.transformParamAlt("user", "打开 https://www.example.com/user/demo_user?from=share"));
        assertNull(StringUtil.transformParamAlt("user", "https://www.example.com/home?user=demo_user"));
        assertNull(StringUtil.transformParamAlt("user", ""));

        TimeZone zone = TimeZone.getDefault();
        // 1717207200 is seconds since the epoch, and the expected text is in UTC+8. The default
        // zone is JVM-wide, so it is restored in finally.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
        try {
            assertEquals("2024-06-01 10:00", StringUtil.formatTime("1717207200"));
            // Text that is not a number comes back unchanged.
            assertEquals("刚刚", StringUtil.formatTime("刚刚"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    /** checkTime passes today and later, fails yesterday, and rejects a non-number. */
    @Test
    public void checkTimeAcceptsTodayOnward() throws Exception {
        // Builds today's local midnight in milliseconds. checkTime must accept that instant and a
        // day later, and reject one millisecond before it.
        Calendar midnight = Calendar.getInstance();
        midnight.set(Calendar.HOUR_OF_DAY, 0);
        midnight.set(Calendar.MINUTE, 0);
        midnight.set(Calendar.SECOND, 0);
        midnight.set(Calendar.MILLISECOND, 0);
        long start = midnight.getTimeInMillis();
        assertTrue(CommonUtils.checkTime(String.valueOf(start)));
        assertTrue(CommonUtils.checkTime(String.valueOf(System.currentTimeMillis() + 24 * 3600 * 1000L)));
        assertFalse(CommonUtils.checkTime(String.valueOf(start - 1)));
        // A non-numeric string must throw ParseException, not return false.
        try {
            CommonUtils.checkTime("abc");
            fail();
        } catch (ParseException expected) {
        }
    }

    /** A failed request reaches Callback.onError as a user message and the handler as an ApiException. */
    @Test
    public void responseObserverTurnsFailuresIntoMessages() {
        final List<String> messages = new ArrayList<>();
        final List<ApiException> handled = new ArrayList<>();
        // onSuccess fails the test, so every error must arrive through onError.
        DataSource.Callback<Avatar> callback = new DataSource.Callback<Avatar>() {
            @Override
            public void onSuccess(Avatar avatar) {
                fail();
            }

            @Override
            public void onError(String msg) {
                messages.add(msg);
            }
        };
        // This observer also passes each failure to handled::add. The one built below has only a
        // callback, so handled ends with three entries, not four.
        ResponseObserver<Avatar> observer = new ResponseObserver<>(callback, handled::add);
        observer.onError(new HttpException(Response.error(400, ResponseBody.create(null, "bad"))));
        observer.onError(new ConnectException("refused"));
        observer.onError(new JsonParseException("not json"));
        new ResponseObserver<>(callback).onError(new ConnectException("refused"));
        assertEquals(Arrays.asList("网络错误(400)", "网络连接失败,请检查网络", "数据解析错误", "网络连接失败,请检查网络"), messages);
        assertEquals(3, handled.size());
        // The HttpException keeps its 400 status as the code, and the parse failure gives its
        // ApiException the same text the callback received.
        assertEquals(400, handled.get(0).getCode());
        assertEquals("数据解析错误", handled.get(2).getMessage());
    }
}
