// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class GlobalFlags extends MetricsFlagHolder {
    public static final GlobalFlags INSTANCE = new GlobalFlags();
}
