// Stand-in for the phenotype flags that enable the Wi-Fi scorer: local defaults, overridden by values stored in the flag store.
package unnamed;

import java.io.IOException;

/**
 * Read like ScorerFlags. The replace-external-scorer value is stored as the binary form of a
 * DeviceAdapterList; without one, or with damaged bytes, it is the empty list of mode 0.
 */
public final class WifiScorerFlags {
    public static final String FEATURE_ENABLE = "WifiScorer__feature_enable";
    public static final String ENABLE_TO_REPLACE_AOSP_SCORER = "WifiScorer__enable_to_replace_aosp_scorer";
    public static final String REPLACE_EXTERNAL_SCORER = "WifiScorer__replace_external_scorer";

    public static final WifiScorerFlags INSTANCE = new WifiScorerFlags();

    private WifiScorerFlags() {}

    public final WifiScorerFlags flags() {
        return this;
    }

    public final boolean featureEnable() {
        return (Boolean) ScorerFlags.read(FEATURE_ENABLE, true);
    }

    public final boolean enableToReplaceAospScorer() {
        return (Boolean) ScorerFlags.read(ENABLE_TO_REPLACE_AOSP_SCORER, true);
    }

    public final DeviceAdapterList replaceExternalScorer() {
        byte[] stored = (byte[]) ScorerFlags.read(REPLACE_EXTERNAL_SCORER, new byte[0]);
        try {
            return LiteMessage.parseFrom(DeviceAdapterList.DEFAULT_INSTANCE, stored, 0, stored.length, null);
        } catch (IOException e) {
            return DeviceAdapterList.DEFAULT_INSTANCE;
        }
    }
}
