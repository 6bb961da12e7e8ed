package unnamed;

/** A metrics-graph value bound to the application's clock and an optional setting. */
public final class EnvironmentRegistry {
    public final TimeSource clock;
    public final ActivityGate setting;

    public EnvironmentRegistry(TimeSource clock, ActivityGate setting) {
        this.clock = clock;
        this.setting = setting;
    }
}
