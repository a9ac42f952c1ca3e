/*
 * Moves subscription and upstream work to RxJava's io scheduler and delivers results on the
 * Android main thread, with a no-op doOnSubscribe hook between the two.
 */
package unnamed;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

final class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(new EmptyConsumer(this))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
