// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class StartupFlags extends MetricsFlagHolder {
    public static final StartupFlags INSTANCE = new StartupFlags();
}
