// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class ProcessFlags extends MetricsFlagHolder {
    public static final ProcessFlags INSTANCE = new ProcessFlags();
}
