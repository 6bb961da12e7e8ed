package unnamed;

/** Provides the factory of one worker type, built over that worker's bound dependencies. */
public final class LazySource implements ProviderHolder {
    private final Object binding;
    private final int workerId;

    public LazySource(Object binding, int workerId) {
        this.binding = binding;
        this.workerId = workerId;
    }

    @Override
    public WorkerFactory get() {
        return new WorkerFactory(binding, workerId);
    }
}
