// Stand-in for one of the metrics library's phenotype flag holders (see MetricsFlagHolder).
package unnamed;

public final class ClientFlags extends MetricsFlagHolder {
    public static final ClientFlags INSTANCE = new ClientFlags();
}
