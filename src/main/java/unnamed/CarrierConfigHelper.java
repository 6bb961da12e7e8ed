/*
 * Reads carrier-config values for a subscription and can override the IMSI encryption key download
 * URL. Every reader goes through getConfigBundle, which turns a telephony error, a missing bundle
 * or a bundle not yet applied for an identified carrier into null. Each reader then maps null to
 * its own fallback. The override path checks the MODIFY_PHONE_STATE permission and writes only
 * when the current URL is empty. It tries a persistent override through reflection first, then a
 * plain one.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.TelephonyManager;

import java.util.Optional;

import java.lang.reflect.Method;

/** Helper to read and override values of the carrier config. */
public final class CarrierConfigHelper {

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/CarrierConfigHelper");

  private final Context context;
  private final CarrierConfigManager carrierConfigManager;

  public CarrierConfigHelper(Context context) {
    this.context = context;
    this.carrierConfigManager = context.getSystemService(CarrierConfigManager.class);
  }

  final PersistableBundle getConfigBundle(int subId, String key) {
    PersistableBundle config;
    try {
      // From API level 34 the request names one key, so telephony returns only that key; older
      // levels fetch the whole bundle and the caller reads the key from it.
      config = Build.VERSION.SDK_INT >= 34 ? carrierConfigManager.getConfigForSubId(subId, key)
          : carrierConfigManager.getConfigForSubId(subId);
    } catch (RuntimeException e) {
      logger.atSevere().withCause(e).log("error to get the carrier config from telephony.");
      return null;
    }

    if (config == null) {
      logger.atWarning().log("no any carrier config, something wrong in framework");
      return null;
    }

    // Generic defaults that telephony has not yet replaced with the carrier's own values count as
    // no config, so callers fall back instead of acting on them.
    if (!CarrierConfigManager.isConfigForIdentifiedCarrier(config)) {
      logger.atWarning().log("The carrier specific configuration hasn't been applied yet.");
      return null;
    }

    return config;
  }

  public final int getCarrierProfilesVersion(int subId) {
    final String carrierProfileVersion = "wifi.carrier_profiles_version_int";
    PersistableBundle config = getConfigBundle(subId, carrierProfileVersion);
    if (config == null) {
      return -1;
    }

    // A missing bundle and a missing key both give -1, so a caller cannot tell them apart.
    return config.getInt(carrierProfileVersion,
        /* defaultValue= */ -1);
  }

  public final ImmutableSet getNetworkProfiles(int subId) {
    final String key = "wifi.network_profiles_string_array";
    PersistableBundle config = getConfigBundle(subId, key);
    if (config == null) {
      return RegularImmutableSet.EMPTY;
    }

    // getStringArray returns null for an absent key; that case and a null bundle both yield the
    // shared empty set.
    String[] config1 = config.getStringArray(key);
    if (config1 == null) {
      return RegularImmutableSet.EMPTY;
    }
    return ImmutableSet.copyOf(config1);
  }

  public final ImmutableSet getPasspointProfiles(int subId) {
    final String key = "wifi.passpoint_profiles_string_array";
    PersistableBundle config = getConfigBundle(subId, key);
    if (config == null) {
      return RegularImmutableSet.EMPTY;
    }

    String[] config1 = config.getStringArray(key);
    if (config1 == null) {
      return RegularImmutableSet.EMPTY;
    }
    return ImmutableSet.copyOf(config1);
  }

  public final Optional<String> getConnectionManagerPackage(int subId) {
    final String configConnectionManager = "wifi.carrier_connection_manager_package_string";
    PersistableBundle config = getConfigBundle(subId, configConnectionManager);
    if (config == null) {
      return Optional.empty();
    }

    // A bundle without the key yields an Optional holding an empty name, so an empty Optional only
    // means the config was unavailable.
    return Optional.of(config.getString(configConnectionManager, /* defaultValue= */ ""));
  }

  final void overrideCarrierConfig(int subId, PersistableBundle bundle) {
    try {
      // Uses reflection to reach the hidden overrideConfig variant that takes a "persistent" flag.
      final String CLASS_CARRIER_CONFIG_MANAGER = "android.telephony.CarrierConfigManager";
      final String METHOD_NAME = "overrideConfig";
      Class<?> configManagerClass = Class.forName(CLASS_CARRIER_CONFIG_MANAGER);
      final Class<?>[] aclass = {int.class, PersistableBundle.class, boolean.class};
      // A missing overload throws NoSuchMethodException, and an exception inside overrideConfig
      // arrives as InvocationTargetException; both send control to the two-argument fallback,
      // whose own exceptions reach the caller.
      Method method = configManagerClass.getDeclaredMethod(METHOD_NAME, aclass);
      method.setAccessible(true);
      final boolean OVERRIDE_PERSISTENTLY = true;
      Object[] args = {subId, bundle, OVERRIDE_PERSISTENTLY};
      Object method_carrier_config_manager = carrierConfigManager;
      method.invoke(method_carrier_config_manager,  /* params= */ args);
      logger.atInfo().log("override IMSI key URL succeeded persistently.");
    } catch (ReflectiveOperationException e) {
      logger.atInfo().withCause(e).log(
              "override IMSI key URL failed persistently, override it on first detection.");
      carrierConfigManager.overrideConfig(subId, bundle);
    }
  }

  public final int overrideImsiEncryptionKeyUrlIfNotExist(int subId, String urlString) {
    // Checked before any lookup; without the permission the method returns 5 and neither reads nor
    // writes the config.
    if (context.checkSelfPermission(Manifest.permission.MODIFY_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
      logger.atSevere().log("No modify phone state permission to override imsi key.");
      return 5;
    }

    final String key = "imsi_key_download_url_string";
    PersistableBundle config = getConfigBundle(subId, key);
    if (config == null) {
      return 3;
    }
    String presetUrl = config.getString(key, /* defaultValue= */ "");
    // Any non-empty preset is kept and returns 4; an empty one, or a missing key read through the
    // empty default, goes on to the override and returns 2.
    if (!presetUrl.isEmpty()) {
      logger.atInfo().log("presetImsiKey is not empty, keep it as is.");
      return 4;
    }

    logger.atInfo().log("presetImsiKey is empty, override it");
    // The override bundle carries three keys: the new URL, permission to download the certificate
    // over a metered network, and key availability set to the WLAN key type.
    PersistableBundle newConfig = new PersistableBundle();
    newConfig.putString("imsi_key_download_url_string", urlString);
    newConfig.putBoolean("allow_metered_network_for_cert_download_bool",
        /* value= */ true);
    newConfig.putInt(CarrierConfigManager.IMSI_KEY_AVAILABILITY_INT,
        TelephonyManager.KEY_TYPE_WLAN);

    overrideCarrierConfig(subId, newConfig);
    return 2;
  }
}
