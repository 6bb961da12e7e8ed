/*
 * Builds a per-subscription helper and gathers carrier Wi-Fi profiles for that subscription. The
 * static getInstance checks the subscription id and the context, and returns an empty Optional
 * instead of throwing when either is unusable. On success it builds a TelephonyManager scoped to
 * the subscription, plus a carrier config manager and a local asset loader. getProfiles then picks
 * one of three profile sources: the ACCM store when it has configs for the carrier id, otherwise
 * local assets when carrier config lacks a version or the asset asks to override, otherwise
 * carrier config itself. Every returned bundle carries a data_source of 0, 1 or 2, and the
 * connection manager package and IMSI key URL are copied from carrier config.
 */
package unnamed;

import android.content.Context;
import android.os.PersistableBundle;
import android.telephony.CarrierConfigManager;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.util.Optional;

public final class CarrierHelper {
  public static final FluentLogger logger =
      FluentLogger.forClass("com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper");
  /**
   * Subscription this helper serves; used for the carrier config lookup and the slot index.
   */
  public final int subscriptionId;
  /**
   * When built by getInstance this manager is scoped to subscriptionId, so carrier id, serial,
   * IMEI and subscriber id reads answer for that subscription.
   */
  public final TelephonyManager telephonyManager;
  /** Need this to get carrier specific configurations from telephony. */
  public final CarrierConfigManager carrierConfigManager;

  /**
   * Source of asset-based profiles, used when carrier config lacks a version or the asset sets its
   * override flag.
   */
  private final LocalConfigDataLoader localConfigDataLoader;
  /**
   * Checked first in getProfiles; its profiles win over both other sources when it has some for
   * the carrier id.
   */
  private final AccmDataManager accmProfiles;
  public final Context context;

  public CarrierHelper(
      int subscriptionId,
      TelephonyManager telephonyManager,
      CarrierConfigManager carrierConfigManager,
      LocalConfigDataLoader localConfigDataLoader,
      AccmDataManager accmProfiles,
      Context context) {
    this.subscriptionId = subscriptionId;
    this.telephonyManager = telephonyManager;
    this.carrierConfigManager = carrierConfigManager;
    this.localConfigDataLoader = localConfigDataLoader;
    this.accmProfiles = accmProfiles;
    this.context = context;
  }

  /**
   * Counts phone slots, not active subscriptions.
   */
  public static int getPhoneCount2(Context context) {
    return ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
        .getPhoneCount();
  }

  /**
   * Takes the first subscription id mapped to the slot, or INVALID_SUBSCRIPTION_ID when the array
   * is null or empty.
   */
  static int getSubscriptionId(Context context, int simCardIndex) {

    SubscriptionManager subscriptionManager =
        (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    int[] subscriptionIdArray = subscriptionManager.getSubscriptionIds(simCardIndex);
    return (subscriptionIdArray != null && subscriptionIdArray.length > 0)
        ? subscriptionIdArray[0]
        : SubscriptionManager.INVALID_SUBSCRIPTION_ID;
  }

  /**
   * Walks slots 0 to getPhoneCount()-1 and keeps each slot's first id only if it is valid, so a
   * two-slot device with one SIM yields a one-element list; empty slots are skipped rather than
   * padded.
   */
  public static ImmutableList<Integer> getValidSubscriptionIds(Context context) {
    ImmutableListBuilder<Integer> builder = new ImmutableListBuilder<>();

    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    SubscriptionManager subscriptionManager =
        (SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE);
    for (int i = 0; i < telephonyManager.getPhoneCount(); i++) {
      int[] subscriptionIdArray = subscriptionManager.getSubscriptionIds(i);
      if (subscriptionIdArray != null
          && subscriptionIdArray.length > 0
          && SubscriptionManager.isValidSubscriptionId(subscriptionIdArray[0])) {
        builder.add(subscriptionIdArray[0]);
      }
    }
    return builder.build();
  }

  /**
   * Gets an instance of CarrierHelper which helps to operate the data related to the specific
   * carrier.
   *
   * @param context the environment the application is running in
   * @param subscriptionId The subscription index that indicates current data subscription.
   */
  public static Optional<CarrierHelper> getInstance(
      Context context, int subscriptionId, AccmDataManager accmProfiles) {
    // Rejects malformed ids before the context is touched.
    if (!SubscriptionManager.isValidSubscriptionId(subscriptionId)) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getInstance",
              108,
              "CarrierHelper.java")
          .log("initializing - invalid subscription id: %d", subscriptionId);
      return Optional.empty();
    }

    // Must run before the membership check below, which dereferences context.
    if (context == null) {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getInstance",
              112,
              "CarrierHelper.java")
          .log("initializing - invalid context");
      return Optional.empty();
    }

    // A well-formed id may still belong to no current slot; only ids that getValidSubscriptionIds
    // finds right now pass.
    if (!getValidSubscriptionIds(context).contains(subscriptionId)) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getInstance",
              117,
              "CarrierHelper.java")
          .log("initializing - the subscription id: %d is not in the system", subscriptionId);
      return Optional.empty();
    }

    // createForSubscriptionId makes later queries on this manager answer for this subscription
    // rather than the default one.
    TelephonyManager telephonyManager =
        ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
            .createForSubscriptionId(subscriptionId);
    CarrierConfigManager carrierConfigManager =
        (CarrierConfigManager) context.getSystemService(Context.CARRIER_CONFIG_SERVICE);
    LocalConfigDataLoader localConfigDataLoader = new LocalConfigDataLoader(context);
    CarrierHelper newCarrierHelper =
        new CarrierHelper(
            subscriptionId,
            telephonyManager,
            carrierConfigManager,
            localConfigDataLoader,
            accmProfiles,
            context);
    return Optional.of(newCarrierHelper);
  }

  /** Returns true when the SIM is absent, has a card I/O error or is restricted. */
  static boolean isSimAvailable(Context context, int subscriptionId) {
    TelephonyManager telephonyManager =
        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
    int simState = telephonyManager.getSimState(subscriptionId);
    return simState == TelephonyManager.SIM_STATE_ABSENT
        || simState == TelephonyManager.SIM_STATE_CARD_IO_ERROR
        || simState == TelephonyManager.SIM_STATE_CARD_RESTRICTED;
  }

  public int getCarrierId() {
    // Read through the subscription-scoped manager, so it is the carrier of this helper's SIM.
    return telephonyManager.getSimCarrierId();
  }

  /** Gets the current simCard slotIndex. */
  public int getSlotIndex() {
    return SubscriptionManager.getSlotIndex(subscriptionId);
  }

  /**
   * Yields config only when it exists and is already tailored to an identified carrier. A
   * SecurityException is logged and handled like a missing config, and the platform default config
   * is also turned into an empty result, so getProfiles never builds profiles from it.
   */
  public Optional<PersistableBundle> getCarrierConfigBundle() {
    PersistableBundle carrierConfig = null;
    try {
      carrierConfig = carrierConfigManager.getConfigForSubId(subscriptionId);
    } catch (SecurityException e) {
      logger
          .atSevere()
          .withCause(e)
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getCarrierConfigBundle",
              148,
              "CarrierHelper.java")
          .log("error to get the carrier config from telephony.");
    }

    if (carrierConfig == null) {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getCarrierConfigBundle",
              151,
              "CarrierHelper.java")
          .log("no any carrier config, something wrong in framework");
      return Optional.empty();
    }
    // isConfigForIdentifiedCarrier is false for the generic default config that is in place before
    // the carrier is recognised.
    boolean isConfigApplied = CarrierConfigManager.isConfigForIdentifiedCarrier(carrierConfig);
    if (!isConfigApplied) {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getCarrierConfigBundle",
              155,
              "CarrierHelper.java")
          .log("The carrier specific configuration hasn't been applied yet.");
      return Optional.empty();
    }
    return Optional.of(carrierConfig);
  }

  /**
   * Get wifi profiles from ACCM, CarrierConfig or assets folder. Version -1 means invalid
   * configuration in carrier config data.
   */
  public Optional<PersistableBundle> getProfiles() {
    // The carrier id is the lookup key for both the ACCM and the asset sources below.
    int carrierId = getCarrierId();
    Optional<PersistableBundle> carrierConfigBundleOpt = getCarrierConfigBundle();
    // Without usable carrier config every source is skipped, including ACCM and assets.
    if (carrierConfigBundleOpt.isEmpty()) {
      return Optional.empty();
    }

    PersistableBundle carrierConfigBundle = carrierConfigBundleOpt.get();
    // Missing keys fall back to an empty string; both values are copied into whichever bundle is
    // returned.
    String connectionManagerPackage =
        carrierConfigBundle.getString("wifi.carrier_connection_manager_package_string", "");
    String imsiKeyDownloadUrl = carrierConfigBundle.getString("imsi_key_download_url_string", "");

    // ACCM is provided for this carrier, overrides the value from CarrierConfig.
    if (accmProfiles.hasProfileConfigs(carrierId)) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getConfigForSubId",
              191,
              "CarrierHelper.java")
          .log("ACCM is enabled for carrier %d, load ACCM WiFi profiles", carrierId);
      // If hasProfileConfigs is true but loading yields nothing, control falls through to the
      // version check below.
      Optional<PersistableBundle> accmProfilesOptional = accmProfiles.loadProfileConfigs(carrierId);
      if (accmProfilesOptional.isPresent()) {
        // Data source 0: the profiles come from ACCM.
        accmProfilesOptional.get().putInt("data_source", 0);
        // The ACCM bundle is changed in place, so the caller sees the carrier config package and
        // URL next to the ACCM profiles.
        accmProfilesOptional
            .get()
            .putString("wifi.carrier_connection_manager_package_string", connectionManagerPackage);
        accmProfilesOptional.get().putString("imsi_key_download_url_string", imsiKeyDownloadUrl);
        return accmProfilesOptional;
      } else {
        logger
            .atInfo()
            .withInjectedLogSite(
                "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
                "getConfigForSubId",
                204,
                "CarrierHelper.java")
            .log("No profile from ACCM, get the profiles from CarrierConfig");
      }
    }

    // -1 marks a missing version key, and it forces the asset path below whatever the asset's
    // override flag says.
    int curProfileVer = carrierConfigBundle.getInt("wifi.carrier_profiles_version_int", -1);
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
            "getConfigForSubId",
            210,
            "CarrierHelper.java")
        .log("curProfileVer from Carrier Config is: %d", curProfileVer);

    /*
     * If curProfileVer is invalid or overrideCarrierConfig is set to true in carrier specific
     * assets, prefer to return the profile from assets, otherwise return the profile from
     * CarrierConfig.
     */
    PersistableBundle noProfiles = new PersistableBundle();
    Optional<CarrierWifiConfig> assetsProfileOptional =
        localConfigDataLoader.loadConfig(carrierId);
    // For example, version 3 with no asset or an asset whose override is false takes the carrier
    // config branch; version 3 with override true takes the asset branch; version -1 takes the
    // asset branch even when no asset exists.
    if (curProfileVer == -1
        || (assetsProfileOptional.isPresent()
            && assetsProfileOptional.get().isOverrideCarrierConfig())) {
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getConfigForSubId",
              220,
              "CarrierHelper.java")
          .log("Return profiles from local asset");
      // map gives empty when no asset exists, so a missing version with no asset returns no
      // profiles at all; otherwise noProfiles is filled in place by the function and returned.
      return assetsProfileOptional.map(
          new ProfilesToBundleFunction(
              noProfiles, connectionManagerPackage, imsiKeyDownloadUrl));
    } else {
      PersistableBundle profiles = new PersistableBundle();
      // Data source 1: the profiles come from CarrierConfig.
      profiles.putInt("data_source", 1);
      profiles.putString("wifi.carrier_connection_manager_package_string", connectionManagerPackage);
      profiles.putString("imsi_key_download_url_string", imsiKeyDownloadUrl);
      profiles.putInt("wifi.carrier_profiles_version_int", curProfileVer);
      // getStringArray returns null for an absent key, and that null is copied into the result as
      // is.
      profiles.putStringArray(
          "wifi.network_profiles_string_array",
          carrierConfigBundle.getStringArray("wifi.network_profiles_string_array"));
      profiles.putStringArray(
          "wifi.passpoint_profiles_string_array",
          carrierConfigBundle.getStringArray("wifi.passpoint_profiles_string_array"));
      logger
          .atInfo()
          .withInjectedLogSite(
              "com/google/android/apps/carrier/carrierwifi/provisioner/CarrierHelper",
              "getConfigForSubId",
              259,
              "CarrierHelper.java")
          .log("Return profiles from CarrierConfig");
      // profiles is never null here, so the result is always present.
      return Optional.ofNullable(profiles);
    }
  }

  /**
   * Derives a value from the SIM serial number and the IMEI for the given carrier, if available.
   */
  Optional<String> getImsi(int carrierId) {
    if (carrierId < 5000 || carrierId > 5000) {
      return Optional.empty();
    }

    StringBuilder seedBuilder = new StringBuilder();
    Optional<String> serialNumberOpt = getSerialNumber();
    // At least 13 characters keep the start offset length-13 from going negative; shorter or
    // missing serials yield empty.
    if (serialNumberOpt.isEmpty() || serialNumberOpt.get().length() < 13) {
      return Optional.empty();
    }

    seedBuilder.append(
        serialNumberOpt.get(),
        serialNumberOpt.get().length() - 13,
        serialNumberOpt.get().length() - 1);
    Optional<String> imeiOpt = getImei();
    // At least 7 digits keep the start offset length-7 from going negative.
    if (imeiOpt.isEmpty() || imeiOpt.get().length() < 7) {
      return Optional.empty();
    }
    seedBuilder.append(imeiOpt.get(), imeiOpt.get().length() - 7, imeiOpt.get().length() - 1);
    return HashUtil.sha256(seedBuilder.toString());
  }

  /**
   * A null from telephony becomes an empty Optional, so getImsi can test for presence without a
   * null check.
   */
  Optional<String> getSerialNumber() {
    return Optional.ofNullable(telephonyManager.getSimSerialNumber());
  }

  Optional<String> getImei() {
    return Optional.ofNullable(telephonyManager.getImei());
  }

  Optional<String> getSubscriberId() {
    return Optional.ofNullable(telephonyManager.getSubscriberId());
  }
}
