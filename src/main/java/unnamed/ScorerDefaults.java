package unnamed;

public final class ScorerDefaults {
    /**
     * One shared instance created at class load. The 7 equals the scan band set in
     * UsabilityStatsListener.
     */
    public static final IndexedSupplier defaultBands = new IndexedSupplier(7);
}
