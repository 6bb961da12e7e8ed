package unnamed;

/** Provides the shared state over the optional executor override: its value, or null when absent. */
public final class SharedInputFactory implements SharedStateFactory {
    private final ProviderHolder override;

    public SharedInputFactory(ProviderHolder override) {
        this.override = override;
    }

    @Override
    public SharedState get() {
        return new SharedState(((ActivityGate) override.get()).orNull());
    }
}
