// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class TraceFlags extends MetricsFlagHolder {
    public static final TraceFlags INSTANCE = new TraceFlags();
}
