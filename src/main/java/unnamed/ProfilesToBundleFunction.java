/*
 * Fills a caller-supplied PersistableBundle from a carrier Wi-Fi config loaded from assets and
 * returns that same bundle, tagged with data_source 2. It is built with the bundle to fill plus
 * the connection manager package and IMSI key URL taken from carrier config. getProfiles applies
 * it through Optional.map.
 */
package unnamed;

import android.os.PersistableBundle;

import java.util.function.Function;

/** This class converts the carrier Wi-Fi config loaded from assets to PersistableBundle. */
public final class ProfilesToBundleFunction
    implements Function<CarrierWifiConfig, PersistableBundle> {

  /**
   * Written into, not copied: two apply calls on one instance return the same object, and keys
   * from the first call stay behind.
   */
  public final PersistableBundle bundle;
  public final String connectionManagerPackage;
  public final String imsiKeyDownloadUrl;

  public ProfilesToBundleFunction(
      PersistableBundle bundle, String connectionManagerPackage, String imsiKeyDownloadUrl) {
    this.bundle = bundle;
    this.connectionManagerPackage = connectionManagerPackage;
    this.imsiKeyDownloadUrl = imsiKeyDownloadUrl;
  }

  @Override
  public PersistableBundle apply(CarrierWifiConfig profiles) {
    bundle.putInt("wifi.carrier_profiles_version_int", profiles.getVersion());
    // An empty list leaves its key unset rather than storing an empty array, so readers must
    // handle a missing key.
    if (!profiles.getNonPasspointProfiles().isEmpty()) {
      bundle.putStringArray(
          "wifi.network_profiles_string_array",
          (String[]) profiles.getNonPasspointProfiles().toArray(new String[0]));
    }
    if (!profiles.getPasspointProfiles().isEmpty()) {
      bundle.putStringArray(
          "wifi.passpoint_profiles_string_array",
          (String[]) profiles.getPasspointProfiles().toArray(new String[0]));
    }
    // Data source 2: the profiles come from the local assets.
    bundle.putInt("data_source", 2);
    bundle.putString("wifi.carrier_connection_manager_package_string", connectionManagerPackage);
    bundle.putString("imsi_key_download_url_string", imsiKeyDownloadUrl);
    return bundle;
  }
}
