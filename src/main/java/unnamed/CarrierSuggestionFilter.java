/*
 * Keeps only the Wi-Fi network suggestions that have no Passpoint configuration and whose carrier
 * ID equals the profile's.
 */
package unnamed;

import android.net.wifi.WifiNetworkSuggestion;

import java.util.function.Predicate;

public final class CarrierSuggestionFilter implements Predicate<WifiNetworkSuggestion> {
  public final CarrierProfile carrierPrefs;

  public CarrierSuggestionFilter(CarrierProfile carrierPrefs) {
    this.carrierPrefs = carrierPrefs;
  }

  @Override
  public boolean test(WifiNetworkSuggestion suggestion) {
    // Because of short-circuiting, the carrier ID is read only for non-Passpoint suggestions.
    return suggestion.getPasspointConfig() == null
        && suggestion.getWifiConfiguration().carrierId
            == carrierPrefs.carrierId;
  }
}
