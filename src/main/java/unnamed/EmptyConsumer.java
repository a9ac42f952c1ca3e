package unnamed;

class EmptyConsumer implements Consumer<Disposable> {
    final SchedulerTransformer transformer;

    EmptyConsumer(SchedulerTransformer transformer) {
        this.transformer = transformer;
    }

    @Override
    public void accept(Disposable disposable) throws Exception {

    }
}
