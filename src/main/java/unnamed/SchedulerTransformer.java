package unnamed;

final class SchedulerTransformer<T> implements ObservableTransformer<T, T> {
    @Override
    public ObservableSource<T> apply(Observable<T> upstream) {
        return upstream.subscribeOn(Schedulers.io())
                .doOnSubscribe(new EmptyConsumer(this))
                .observeOn(AndroidSchedulers.mainThread());
    }
}
