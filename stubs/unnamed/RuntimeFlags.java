// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class RuntimeFlags extends MetricsFlagHolder {
    public static final RuntimeFlags INSTANCE = new RuntimeFlags();
}
