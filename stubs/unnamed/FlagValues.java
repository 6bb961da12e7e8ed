// Stand-in for the phenotype flags of the Wi-Fi scorer service: local defaults, overridden by values stored in the flag store.
package unnamed;

/** Read like ScorerFlags. Model id 7 is the random-forest model file; 1 is the default model. */
public final class FlagValues {
    public static final String USE_CONNECTED_NETWORK_SCORER = "WifiScorer__use_connected_network_scorer";
    public static final String MODEL_ID = "WifiScorer__model_id";

    public static final FlagValues INSTANCE = new FlagValues();

    private FlagValues() {}

    public final FlagValues get() {
        return this;
    }

    public final boolean useConnectedNetworkScorer() {
        return (Boolean) ScorerFlags.read(USE_CONNECTED_NETWORK_SCORER, true);
    }

    public static long modelId() {
        return (Long) ScorerFlags.read(MODEL_ID, 7L);
    }
}
