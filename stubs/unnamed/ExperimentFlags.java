// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class ExperimentFlags extends MetricsFlagHolder {
    public static final ExperimentFlags INSTANCE = new ExperimentFlags();
}
