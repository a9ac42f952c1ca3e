/*
 * An RxJava Observer that forwards each emitted value to the callback's onSuccess. Any error is
 * turned into an ApiException and its message goes to onError. When a handler was given, it then
 * also receives the full exception with its code.
 */
package unnamed;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * Hands one request's outcome to a DataSource.Callback, and failures also to an ErrorHandler.
 */
public class ResponseObserver<T> implements Observer<T> {
    private final DataSource.Callback<T> callback;
    private final DataSource.ErrorHandler handler;

    public ResponseObserver(DataSource.Callback<T> callback) {
        this(callback, null);
    }

    public ResponseObserver(DataSource.Callback<T> callback, DataSource.ErrorHandler handler) {
        this.callback = callback;
        this.handler = handler;
    }

    /**
     * Subscription and completion are ignored; no Disposable is kept, so this observer cannot
     * cancel the request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        callback.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        ApiException exception = ApiException.from(e);
        // The callback sees only the message; the code reaches the handler alone, which is why
        // AvatarCallback logs it there.
        callback.onError(exception.getMessage());
        if (handler != null) handler.handle(exception);
    }

    @Override
    public void onComplete() {

    }
}
