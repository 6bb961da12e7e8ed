package unnamed;

/**
 * Provider of a Guava optional that holds either the delegate's value or the delegate itself,
 * depending on the mode.
 */
public final class OptionalProvider implements ProviderHolder {
    private final int mode;
    private final DependencyProvider delegate;

    /**
     * The marker is never read; it only gives this constructor a different signature.
     */
    public OptionalProvider(DependencyProvider delegate, int mode, byte[] marker) {
        this.mode = mode;
        // null check
        delegate.getClass();
        this.delegate = delegate;
    }

    public final ActivityGate getWrapped() {
        int mode = this.mode;
        DependencyProvider delegate = this.delegate;
        // A nonzero mode wraps the delegate's value, fetched on each call; zero wraps the delegate
        // itself.
        if (mode != 0) {
            return ActivityGate.of(delegate.get());
        }
        return ActivityGate.of(delegate);
    }

    @Override
    public final Object get() {
        if (mode != 0) {
            return getWrapped();
        }
        return getWrapped();
    }

    public OptionalProvider(DependencyProvider delegate, int mode) {
        this.mode = mode;
        // null check
        delegate.getClass();
        this.delegate = delegate;
    }
}
