// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class FeatureFlags extends MetricsFlagHolder {
    public static final FeatureFlags INSTANCE = new FeatureFlags();
}
