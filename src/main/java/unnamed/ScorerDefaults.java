package unnamed;

public final class ScorerDefaults {
    /**
     * One shared instance created at class load. Case 7 starts the WifiScorerService thread and
     * hands out its looper.
     */
    public static final IndexedSupplier defaultBands = new IndexedSupplier(7);
}
