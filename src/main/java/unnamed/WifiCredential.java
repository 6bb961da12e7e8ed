package unnamed;

import android.net.wifi.WifiNetworkSuggestion;

import java.util.Optional;

/**
 * The common interface of all credential types.
 */
interface WifiCredential {

    /**
     * Fills in the builder; shown implementations return 0 on success, -1 on failure.
     */
    int configure(WifiNetworkSuggestion.Builder builder, Optional carrierHelper);

}
