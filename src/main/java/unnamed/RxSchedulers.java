/*
 * Returns a new SchedulerTransformer on each call, for use with compose on any Observable.
 */
package unnamed;

import io.reactivex.ObservableTransformer;

public class RxSchedulers {
    public static <T> ObservableTransformer<T, T> transformer(){
        return new SchedulerTransformer<>();
    }
}
