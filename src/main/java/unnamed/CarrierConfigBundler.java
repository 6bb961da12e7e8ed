/*
 * Copies a profile set's version and its non-empty Wi-Fi network and Passpoint profile lists into
 * a caller-supplied bundle, then adds a fixed data-source marker, the connection-manager package
 * and the IMSI key URL given at construction.
 */
package unnamed;

import android.os.PersistableBundle;

import java.util.function.Function;

/** Function converts profiles data to a bundle */
public final class CarrierConfigBundler implements Function<ProfileSet, PersistableBundle> {
  /**
   * apply writes into and returns this same object, so results from repeated calls accumulate in
   * it.
   */
  public final PersistableBundle bundle;
  public final String imsiKeyDownloadUrl;
  public final String carrierConnectionPackage;

  public CarrierConfigBundler(
      PersistableBundle inputBundle,
      String carrierConnectionPackage,
      String imsiKeyDownloadUrl) {
    this.bundle = inputBundle;
    this.carrierConnectionPackage = carrierConnectionPackage;
    this.imsiKeyDownloadUrl = imsiKeyDownloadUrl;
  }

  @Override
  public PersistableBundle apply(ProfileSet profileSet) {
    bundle.putInt("wifi.carrier_profiles_version_int", profileSet.getVersion());
    // An empty list writes no key, so any array left by an earlier call remains.
    if (!profileSet.getNetworkProfiles().isEmpty()) {
      bundle.putStringArray(
          "wifi.network_profiles_string_array",
          profileSet.getNetworkProfiles().toArray(new String[0]));
    }
    if (!profileSet.getPasspointProfiles().isEmpty()) {
      bundle.putStringArray(
          "wifi.passpoint_profiles_string_array",
          profileSet.getPasspointProfiles().toArray(new String[0]));
    }

    // Data source 2: profiles from the local native config.
    bundle.putInt("data_source", 2);
    bundle.putString("wifi.carrier_connection_manager_package_string", carrierConnectionPackage);
    bundle.putString("imsi_key_download_url_string", imsiKeyDownloadUrl);
    return bundle;
  }
}
