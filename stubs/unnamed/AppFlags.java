// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class AppFlags extends MetricsFlagHolder {
    public static final AppFlags INSTANCE = new AppFlags();
}
