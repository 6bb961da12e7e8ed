package unnamed;

/** Provides the clock bound for the whole application: the system clock. */
public final class SingletonSeed implements ProviderHolder {
    public static final SingletonSeed INSTANCE = new SingletonSeed();

    @Override
    public TimeSource get() {
        return new TimeSource();
    }
}
