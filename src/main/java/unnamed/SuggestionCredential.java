package unnamed;

import android.net.wifi.WifiNetworkSuggestion;
import android.telephony.TelephonyManager;

/**
 * Interface for being able to apply all different credential types.
 */
interface SuggestionCredential {
    /**
     * Applies this credential to builder. Implementations return 0 on success and -1 when the
     * suggestion cannot be configured.
     */
    int getInfoForWifiNetworkSuggestion(WifiNetworkSuggestion.Builder builder, TelephonyManager tm,
            CredentialHelper credentialHelper);
}
