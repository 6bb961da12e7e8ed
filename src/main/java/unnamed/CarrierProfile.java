package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * What was provisioned, in the app's default preferences: per SIM slot the carrier id
 * ("carrierName<slot>"), subscription ("sub_in_slot<slot>") and profile source
 * ("data_source_in_slot<slot>"), and per carrier the profiles version; -1 where nothing is stored.
 */
public final class CarrierProfile {
  public final int carrierId;
  private final Context context;

  public CarrierProfile(Context context, int carrierId) {
    this.context = context;
    this.carrierId = carrierId;
  }

  public static SharedPreferences getPreferences(Context context) {
    return PreferenceManager.getDefaultSharedPreferences(context);
  }

  public static int getProvisionedCarrierId(Context context, int slotIndex) {
    return getPreferences(context).getInt("carrierName" + slotIndex, -1);
  }

  public static int getProvisionedSubId(Context context, int slotIndex) {
    return getPreferences(context).getInt("sub_in_slot" + slotIndex, -1);
  }

  public static int getProvisionedSource(Context context, int slotIndex) {
    return getPreferences(context).getInt("data_source_in_slot" + slotIndex, -1);
  }

  /** The key of a per-carrier value: "1839_wifi.carrier_profiles_version_int" for carrier 1839. */
  public String getCarrierKey(String key) {
    return ProvisionerUtils.legacyCarrierKey(key, carrierId);
  }

  public int getVersion() {
    return getPreferences(context).getInt(getCarrierKey("wifi.carrier_profiles_version_int"), -1);
  }
}
