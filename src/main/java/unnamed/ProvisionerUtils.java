package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;

/** Helpers of the provisioner: the legacy per-slot data, result names and the result metric. */
public final class ProvisionerUtils {
  private static final FluentLogger logger =
      FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerUtils");

  private ProvisionerUtils() {}

  /** The app's default preferences, where the per-slot versions kept their data. */
  public static SharedPreferences getLegacyPreferences(Context context) {
    return CarrierProfile.getPreferences(context);
  }

  /** The key under which the per-slot versions kept a value of one carrier. */
  public static String legacyCarrierKey(String key, int carrierId) {
    return carrierId + "_" + key;
  }

  /**
   * Removes the carrier's values and every slot that held the carrier ("carrierName<slot>",
   * "sub_in_slot<slot>", "data_source_in_slot<slot>").
   */
  public static void clearLegacyData(SharedPreferences preferences, int carrierId) {
    SharedPreferences.Editor editor = preferences.edit();
    for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
      String key = entry.getKey();
      if (key.startsWith(carrierId + "_")) {
        editor.remove(key);
      } else if (key.startsWith("carrierName") && Integer.valueOf(carrierId).equals(entry.getValue())) {
        String slot = key.substring("carrierName".length());
        editor.remove(key).remove("sub_in_slot" + slot).remove("data_source_in_slot" + slot);
      }
    }
    editor.commit();
  }

  /** The name of a result of overriding the IMSI encryption key URL (2 to 6; 1 is unset). */
  public static String imsiKeyUrlResultToString(int result) {
    switch (result) {
      case 1:
        return "UNSPECIFIED";
      case 2:
        return "OVERRIDE_SUCCEEDED";
      case 3:
        return "OVERRIDE_FAILED";
      case 4:
        return "OVERRIDE_REJECTED";
      case 5:
        return "OVERRIDE_ERROR";
      case 6:
        return "NO_KEY_URL";
      default:
        return "null";
    }
  }

  /** Logs the result of provisioning one subscription as the provisioning metric. */
  public static void logProvisioningResult(long appVersionCode, int carrierId, int subId,
      int profilesSource, int profilesVersion, int numNetworkProfiles, int numPasspointProfiles,
      int numSuggestionsAdded, int addSuggestionsStatus, boolean accmEnabled, int imsiKeyUrlResult) {
    logger.atInfo()
        .withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerUtils",
            "logProvisioningResult", 0, "ProvisionerUtils.java")
        .log("provisioning result: appVersion=%d carrierId=%d subId=%d source=%d version=%d"
            + " networkProfiles=%d passpointProfiles=%d suggestionsAdded=%d status=%d accm=%b"
            + " imsiKeyUrlResult=%d", appVersionCode, carrierId, subId, profilesSource,
            profilesVersion, numNetworkProfiles, numPasspointProfiles, numSuggestionsAdded,
            addSuggestionsStatus, accmEnabled, imsiKeyUrlResult);
  }
}
