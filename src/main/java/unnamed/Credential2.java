/*
 * Lets a credential apply itself to a Wi-Fi network suggestion builder, returning an int.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;

import java.util.Optional;

interface Credential2 {

  int configure(
      WifiNetworkSuggestion.Builder wifiNetworkSuggestionBuilder, Optional carrierHelper);
}
