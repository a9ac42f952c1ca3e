/*
 * Serves as the doOnSubscribe hook of SchedulerTransformer; accept ignores the Disposable, and the
 * transformer reference is only stored.
 */
package unnamed;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

class EmptyConsumer implements Consumer<Disposable> {
    final SchedulerTransformer transformer;

    EmptyConsumer(SchedulerTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {

    }
}
