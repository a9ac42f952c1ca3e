package unnamed;

import com.google.gson.JsonParseException;

import java.io.IOException;

import retrofit2.HttpException;

/**
 * A failed request with a message fit for the user, and the HTTP code when there is one.
 */
public class ApiException extends Exception {
    private final int code;

    public ApiException(String message, int code, Throwable cause) {
        super(message, cause);
        this.code = code;
    }

    public int getCode() {
        return code;
    }

    public static ApiException from(Throwable e) {
        if (e instanceof ApiException) {
            return (ApiException) e;
        }
        if (e instanceof HttpException) {
            int code = ((HttpException) e).code();
            return new ApiException("网络错误(" + code + ")", code, e);
        }
        // ConnectException and SocketTimeoutException are IOExceptions too
        if (e instanceof IOException) {
            return new ApiException("网络连接失败,请检查网络", 0, e);
        }
        if (e instanceof JsonParseException || e instanceof IllegalStateException) {
            return new ApiException("数据解析错误", 0, e);
        }
        return new ApiException(e.getMessage(), 0, e);
    }
}
