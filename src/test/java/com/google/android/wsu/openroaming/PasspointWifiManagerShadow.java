/*
 * Adds Passpoint storage to Robolectric's WifiManager shadow. Configurations are kept by their
 * home-provider FQDN, so adding the same FQDN again replaces the entry. The LinkedHashMap returns
 * entries in the order each FQDN was first added. The storage methods are synchronized so calls
 * from different threads work on one map.
 */
package com.google.android.wsu.openroaming;

import android.net.wifi.WifiManager;
import android.net.wifi.hotspot2.PasspointConfiguration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWifiManager;

/** Keeps the Passpoint configurations added to WifiManager, by FQDN (Robolectric's shadow has none). */
@Implements(WifiManager.class)
public class PasspointWifiManagerShadow extends ShadowWifiManager {
  private final Map<String, PasspointConfiguration> configurations = new LinkedHashMap<>();

  @Implementation
  protected synchronized void addOrUpdatePasspointConfiguration(PasspointConfiguration config) {
    configurations.put(config.getHomeSp().getFqdn(), config);
  }

  @Implementation
  protected synchronized List<PasspointConfiguration> getPasspointConfigurations() {
    // A copy is returned, so a caller that keeps or changes the list doesn't affect the stored
    // map.
    return new ArrayList<>(configurations.values());
  }

  @Implementation
  protected synchronized void removePasspointConfiguration(String fqdn) {
    // Removing an FQDN that was never added throws IllegalArgumentException, so a removal of a
    // profile that isn't installed fails.
    if (configurations.remove(fqdn) == null) {
      throw new IllegalArgumentException("No configuration for " + fqdn);
    }
  }

  @Implementation
  protected boolean disconnect() {
    // This always reports success and changes no state.
    return true;
  }
}
