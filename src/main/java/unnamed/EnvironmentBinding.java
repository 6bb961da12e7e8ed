package unnamed;

/** A metrics-graph value bound to the application's clock and one provider. */
public final class EnvironmentBinding {
    public final TimeSource clock;
    public final ProviderHolder provider;

    public EnvironmentBinding(TimeSource clock, ProviderHolder provider) {
        this.clock = clock;
        this.provider = provider;
    }
}
