/*
 * Provisions carrier Wi-Fi network and passpoint suggestions for each SIM slot and records what
 * was installed in SharedPreferences. The entry points onCarrierConfigChanged, onAccmDownload and
 * handleGeneralProvisioning all lead into handleCarrierConfigChanged. That method compares the
 * incoming carrier id, subscription id, data source and profile version with the values stored for
 * the slot, and on any change it clears old suggestions and calls trySetNetworkConfigurations.
 * That call can stop early for multi-SIM or carrier-app reasons; otherwise it adds the
 * suggestions, may queue an encoded provisioning report, and on success writes the slot and
 * carrier preferences that the next comparison reads.
 */
package unnamed;

import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;
import android.util.Base64;

import com.google.android.apps.carrier.carrierwifi.MonitorService;

import java.util.Optional;
import java.util.stream.Stream;

import java.lang.reflect.Method;
import java.time.InstantSource;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

/**
 * Has no mutable fields of its own; everything that persists between calls lives in
 * SharedPreferences, reached through CarrierProvisioningPrefs, AccmReportManager's context and the
 * per-slot client id files.
 */
public final class WifiProfilesUpdater {
  public static final FluentLogger log = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater");
  public final AccmDataManager accmDataManager;
  public final AccmReportManager accmReportManager;
  public final AccmHelper accmHelper;
  public final Context context;
  /**
   * Read only by onCarrierConfigChanged, where "job_id" selects the branch and the subscription
   * and slot extras identify the SIM.
   */
  public final Bundle extras;
  public final ProfileStore profileStore;

  public WifiProfilesUpdater(Context context, Bundle extras,
      AccmHelper accmHelper) {
    this.context = context;
    this.extras = extras;
    this.accmHelper = accmHelper;
    Context applicationContext = context.getApplicationContext();
    // getClass() on a null reference throws NullPointerException, so this fails fast if there is
    // no application context before the component lookup below.
    applicationContext.getClass();
    // The data manager, report manager and profile store all come from this one component, so
    // every instance built from the same application shares whatever state those objects hold.
    ProvisionerComponent provisionerComponent = (ProvisionerComponent) cak.aK(cak.aJ(applicationContext.getApplicationContext()), ProvisionerComponent.class);
    this.accmDataManager = provisionerComponent.accmDataManager();
    this.accmReportManager = provisionerComponent.accmReportManager();
    this.profileStore = provisionerComponent.profileStore();
  }

  private final long getAppVersionCode() {
    PackageManager packageManager = this.context.getPackageManager();
    try {
      PackageInfo packageInfo = packageManager.getPackageInfo(this.context.getPackageName(), 0);
      // getLongVersionCode packs versionCodeMajor into the upper 32 bits, and the mask keeps only
      // versionCode; for example major 1 with code 42 gives 0x10000002A, which masks to 42.
      return packageInfo.getLongVersionCode() & 0xFFFFFFFFL;
    } catch (PackageManager.NameNotFoundException e) {
      log.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "getAppVersionCode", 302, "WifiProfilesUpdater.java").log("version code is not available.");
      // Falls back to 1, the value handleGeneralProvisioning treats as a stored "version 1".
      // Because its reset also needs the current version to be above 1, a lookup failure never
      // triggers that reset.
      return 1L;
    }
  }

  private final void provisionSlot(int slotIndex) {
    // With -1 for subscription and carrier and no config, the comparison in
    // handleCarrierConfigChanged runs against an empty identity. A slot that still has stored
    // values therefore has its old suggestions cleared, and trySetNetworkConfigurations stops
    // before adding anything because the config is empty.
    handleCarrierConfigChanged(-1, -1, slotIndex, Optional.empty());
  }

  /**
   * Returns 0 only when every attempted download succeeded, including the case where nothing was
   * attempted, and 1 otherwise. General provisioning still runs after a partial success.
   */
  public final int onAccmDownload(boolean isAutoDownload) {
    AccmDataManager accmDataManager = this.accmDataManager;
    List<SubscriptionInfo> activeSubscriptionInfoList = ((SubscriptionManager) accmDataManager.context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoList();
    // Starts as failure so that a null subscription list gives result 1 and skips provisioning.
    int result = 1;
    if (activeSubscriptionInfoList == null) {
      AccmDataManager.logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmDataManager", "downloadProfileConfigs", 148, "AccmDataManager.java").log("SubscriptionManager.getActiveSubscriptionInfoList() returns null!");
    } else {
      int attempts = 0;
      int count = 0;
      for (SubscriptionInfo info : activeSubscriptionInfoList) {
        int carrierId = info.getCarrierId();
        // Subscriptions with carrier id -1 count neither as an attempt nor as a success.
        if (carrierId != -1) {
          // Automatic downloads always try the latest configs. A manual run only downloads when a
          // newer indexed version exists.
          if (isAutoDownload) {
            attempts++;
            if (!accmDataManager.downloadLatestProfileConfigs(carrierId)) {
              continue;
            }
          } else {
            int profileVersion = AccmUtil.getMaxIndexForSlot(carrierId);
            // Example: stored version 3 and max index 5 count as one attempt to fetch version 5.
            // Stored version 5, or a max index of -1, skips the carrier without counting an
            // attempt.
            if (profileVersion != -1 && accmDataManager.getExistingProfileConfigSetVersion(carrierId) < profileVersion) {
              attempts++;
              if (!accmDataManager.downloadProfileConfigs(carrierId, profileVersion)) {
                continue;
              }
            } else {
              continue;
            }
          }
          count++;
        }
      }
      // Example: 3 attempts with 2 successes gives 2 (partial); 0 attempts gives 0; 2 attempts
      // with 0 successes gives 1.
      if (count == attempts) {
        result = 0;
      } else if (count != 0) {
        result = 2;
      }
    }
    log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onAccmDownload", 373, "WifiProfilesUpdater.java").log("onAccmDownload - result: %d", result);
    // Result 2 still provisions but reports failure to the caller as 1. Result 1 returns without
    // provisioning.
    if (result != 0) {
      if (result != 1) {
        handleGeneralProvisioning();
      }
      return 1;
    }
    handleGeneralProvisioning();
    return 0;
  }

  /**
   * lastPhoneId is used as the slot index for every stored lookup. The optional carrier config
   * supplies the profile version and data source that take part in the change check.
   */
  final void handleCarrierConfigChanged(int lastSubId, int lastCarrierId, int lastPhoneId, Optional optionalCarrierConfig) {
    log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleCarrierConfigChanged", 422, "WifiProfilesUpdater.java").log("handleCarrierConfigChanged: slotIndex=%d subId=%d carrierId=%d", lastPhoneId, lastSubId, lastCarrierId);
    int profilesVersion = -1;
    int dataSource = -1;
    if (optionalCarrierConfig.isPresent()) {
      // Both values stay -1 when the config is absent or the keys are missing, so an empty config
      // compares as version -1 and data source -1.
      profilesVersion = ((PersistableBundle) optionalCarrierConfig.get()).getInt("wifi.carrier_profiles_version_int", -1);
      dataSource = ((PersistableBundle) optionalCarrierConfig.get()).getInt("data_source", -1);
    }
    // The slot values are keyed by slot, but the stored profile version is read through the
    // previous carrier id, so a carrier change reads the old carrier's version.
    int prevCarrierId = CarrierProvisioningPrefs.getCarrierIdForSlot(this.context, lastPhoneId);
    int prevSubId = CarrierProvisioningPrefs.getSubscriptionIdForSlot(this.context, lastPhoneId);
    int prevDataSource = CarrierProvisioningPrefs.getDataSourceForSlot(this.context, lastPhoneId);
    Context context = this.context;
    CarrierProvisioningPrefs provisioningPrefs = new CarrierProvisioningPrefs(context, prevCarrierId);
    int prevProfilesVersion = provisioningPrefs.getStoredProfilesVersion();
    log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleCarrierConfigChanged", 439, "WifiProfilesUpdater.java").B(prevCarrierId, prevSubId, prevDataSource, prevProfilesVersion, dataSource, profilesVersion);
    // Any identity or data-source change reprovisions, and so does a strictly higher version.
    // Example: with the same ids, stored version 4 and new version 5 proceeds, while a new version
    // of 4 or 3 does nothing.
    if (prevCarrierId != lastCarrierId || prevSubId != lastSubId || prevDataSource != dataSource || prevProfilesVersion < profilesVersion) {
      // Old passpoint suggestions are cleared only when a positive version was stored, meaning
      // something was provisioned before.
      if (WifiUtil.isPositive(prevProfilesVersion)) {
        log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleCarrierConfigChanged", 456, "WifiProfilesUpdater.java").log("clear wifi profile for %d", lastPhoneId);
        WifiUtil.clearSystemPasspointSuggestions(this.context, provisioningPrefs, lastPhoneId);
      }
      // Stored slot and carrier values are rewritten only inside trySetNetworkConfigurations, on
      // its success path.
      trySetNetworkConfigurations(lastCarrierId, lastPhoneId, lastSubId, optionalCarrierConfig);
      int numOfPhones = SimCardInfo.getPhoneCount2(this.context);
      // When a slot on a multi-SIM device has lost its SIM (both ids -1), another active slot with
      // a SIM from the previous carrier gets that carrier's profiles installed through its own
      // subscription.
      if (numOfPhones > 1 && lastCarrierId == -1 && lastSubId == -1) {
        for (int i = 0; i < numOfPhones; i++) {
          int subId = SimCardInfo.getSubscriptionId(this.context, i);
          // Skips invalid ids and the subscription that just left the slot.
          if (SubscriptionManager.isValidSubscriptionId(subId) && subId != prevSubId) {
            Optional optionalSimCardInfo = SimCardInfo.getInstance(this.context, subId, this.accmDataManager);
            if (optionalSimCardInfo.isPresent() && ((SimCardInfo) optionalSimCardInfo.get()).getCarrierId() == prevCarrierId) {
              log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleCarrierConfigChanged", 474, "WifiProfilesUpdater.java").log("Install profiles for another SIM from same carrier: %d", prevCarrierId);
              // The recursive call passes a valid subId, so the condition above (lastSubId == -1)
              // is false inside it and the recursion goes only one level deep.
              handleCarrierConfigChanged(subId, prevCarrierId, i, ((SimCardInfo) optionalSimCardInfo.get()).getProfiles());
            }
          }
        }
      }
    }
  }

  /**
   * Resynchronizes every slot from scratch. It clears stored provisioning state, records the
   * current app version, then provisions each slot that has a usable SIM.
   */
  public final void handleGeneralProvisioning() {
    int i;
    long versionNumber = getAppVersionCode();
    long prevVersionNumber = CarrierProvisioningPrefs.getStoredAppVersionCode(this.context);
    // The reset flag is set only when the stored version is exactly 1 and the current one is
    // higher. Example: stored 1 and current 30 sets it; stored 30 and current 31 does not.
    if (prevVersionNumber == 1 && versionNumber > 1) {
      i = 1;
    } else {
      i = 0;
    }
    // The stored version was read on the line above, before it is overwritten by
    // storeAppVersionCode below, so the comparison sees the value from the previous run.
    CarrierProvisioningPrefs.clearLegacyState(this.context);
    if (i != 0) {
      log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleGeneralProvisioning", 314, "WifiProfilesUpdater.java").log("reset caused by upgrading from Q? %s, or from ver 1", false);
    }
    // Clearing and re-storing the version come before the slot loop, so each slot below is
    // provisioned against the state clearAll leaves.
    CarrierProvisioningPrefs.clearAll(this.context);
    CarrierProvisioningPrefs.storeAppVersionCode(this.context, versionNumber);
    int numOfPhones = SimCardInfo.getPhoneCount2(this.context);
    for (int slot = 0; slot < numOfPhones; slot++) {
      int subId = SimCardInfo.getSubscriptionId(this.context, slot);
      // A slot with no valid subscription but an available SIM is still handled, through
      // provisionSlot with -1 identifiers.
      if (!SubscriptionManager.isValidSubscriptionId(subId)) {
        if (SimCardInfo.isSimAvailable(this.context, slot)) {
          provisionSlot(slot);
        }
      } else {
        Optional<SimCardInfo> optionalSimCardInfo = SimCardInfo.getInstance(this.context, subId, this.accmDataManager);
        if (optionalSimCardInfo.isEmpty()) {
          log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleGeneralProvisioning", 336, "WifiProfilesUpdater.java").log("SIM card is invalid.");
        } else {
          Optional<PersistableBundle> carrierConfig = ((SimCardInfo) optionalSimCardInfo.get()).getProfiles();
          if (i != 0) {
            Context context = this.context;
            // When the reset flag is set, profiles are reset for every slot with a valid SIM, even
            // one whose carrier config is still empty.
            WifiUtil.resetWifiProfiles(context, new CarrierProvisioningPrefs(context, ((SimCardInfo) optionalSimCardInfo.get()).getCarrierId()), slot, false);
          }
          if (carrierConfig.isEmpty()) {
            log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "handleGeneralProvisioning", 349, "WifiProfilesUpdater.java").log("Maybe the carrier specific configuration hasn't been applied yet. Wait for Carrier Config Changed intent.");
            // Skips only this slot, so later slots are still provisioned in this pass.
            continue;
          }
          handleCarrierConfigChanged(subId, ((SimCardInfo) optionalSimCardInfo.get()).getCarrierId(), slot, ((SimCardInfo) optionalSimCardInfo.get()).getProfiles());
        }
      }
    }
  }

  /**
   * Works in stages, and an earlier stage can return before later ones. First a multi-SIM check
   * keeps SIM-based profiles on one subscription per carrier, then the carrier app state is
   * checked. After that, suggestions are built and added, a report may be queued, and on success
   * the slot and carrier preferences are persisted.
   */
  public final void trySetNetworkConfigurations(int lastCarrierId, int lastPhoneId, int lastSubId, Optional carrierConfig) {
    boolean isEapSim;
    ImmutableList activeSubscriptionInfoList;
    // The duplicate-carrier check applies only when the device reports more than one phone.
    if (SimCardInfo.getPhoneCount2(this.context) > 1) {
      if (carrierConfig.isEmpty()) {
        WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "isAnyProfileSimBasedEapTtls", 375, "WifiUtil.java").log("CarrierConfig is not present, it is not SIM based.");
        isEapSim = false;
      } else {
        // Profiles are parsed here without SIM info only to test them against the predicate.
        // Passpoint profiles are checked only if no network profile matched.
        Optional<NetworkProfiles> networkProfiles = NetworkProfiles.create(WifiUtil.asStringList(((PersistableBundle) carrierConfig.get()).getStringArray("wifi.network_profiles_string_array")), Optional.empty());
        isEapSim = networkProfiles.isPresent() && (networkProfiles.get().profiles).stream().anyMatch(new ProfilePredicate(5));
        if (!isEapSim) {
          Optional passpointProfiles = PasspointProfiles.getInstance(WifiUtil.asStringList(((PersistableBundle) carrierConfig.get()).getStringArray("wifi.passpoint_profiles_string_array")), Optional.empty());
          isEapSim = passpointProfiles.isPresent() && (((PasspointProfiles) passpointProfiles.get()).suggestions).stream().anyMatch(new ProfilePredicate(1));
        }
      }
      // SIM based profiles are kept only for the default data subscription of the carrier.
      if (isEapSim) {
        Context context = this.context;
        ImmutableListBuilder builder = new ImmutableListBuilder();
        // Collects the other active subscriptions with the same carrier id as this one, excluding
        // this subscription.
        List subscriptionInfoList = ((SubscriptionManager) context.getSystemService(Context.TELEPHONY_SUBSCRIPTION_SERVICE)).getActiveSubscriptionInfoList();
        if (subscriptionInfoList == null) {
          activeSubscriptionInfoList = RegularImmutableList.EMPTY;
        } else {
          for (Object next : subscriptionInfoList) {
            SubscriptionInfo info = (SubscriptionInfo) next;
            if (info.getSubscriptionId() != lastSubId && info.getCarrierId() == lastCarrierId) {
              builder.add(next);
            }
          }
          activeSubscriptionInfoList = builder.build();
        }
        // Every other same-carrier subscription that is not the default data one has its slot's
        // suggestions cleared. If one of them is the default data subscription, this one is
        // skipped. Example: this sub 2, others 3 and 4, default data 4: slot of 3 is cleared and
        // the method returns. If 2 is default data, 3 and 4 are cleared and provisioning
        // continues.
        if (!activeSubscriptionInfoList.isEmpty()) {
          int size = activeSubscriptionInfoList.size();
          int defaultDataSubId = SubscriptionManager.getDefaultDataSubscriptionId();
          boolean shouldIgnoreThisSub = false;
          for (int i = 0; i < size; i++) {
            SubscriptionInfo info2 = (SubscriptionInfo) activeSubscriptionInfoList.get(i);
            if (defaultDataSubId != info2.getSubscriptionId()) {
              log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "trySetNetworkConfigurations", 500, "WifiProfilesUpdater.java").log("clear non-data sub wifi configuration");
              Context context2 = this.context;
              int simSlotIndex = info2.getSimSlotIndex();
              // The other slot's preferences are found through the carrier id stored for that
              // slot, not through the current carrier id.
              WifiUtil.clearSystemPasspointSuggestions(context2, new CarrierProvisioningPrefs(context2, CarrierProvisioningPrefs.getCarrierIdForSlot(context2, simSlotIndex)), simSlotIndex);
            } else {
              shouldIgnoreThisSub = true;
            }
          }
          if (shouldIgnoreThisSub) {
            log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "trySetNetworkConfigurations", 505, "WifiProfilesUpdater.java").log("ignore, there is another data sub from carrier: %d", lastCarrierId);
            return;
          }
        }
      }
    }
    // The state logged as an installed carrier manager app stops provisioning. The state logged as
    // needing monitoring schedules a job and then still continues to provision.
    int appState = WifiUtil.getCarrierConnectionAppState(this.context, carrierConfig);
    if (appState == 2) {
      log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "trySetNetworkConfigurations", 514, "WifiProfilesUpdater.java").log("carrier manager app installed, ignore");
      return;
    }
    if (appState == 1) {
      log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "trySetNetworkConfigurations", 518, "WifiProfilesUpdater.java").log("monitor the app installation");
      Context context3 = this.context;
      MonitorService.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/MonitorService", "scheduleJob", 123, "MonitorService.java").log("scheduleJob: job=%d", 3);
      ComponentName componentName = new ComponentName(context3, MonitorService.class);
      // The fixed job id 3 means scheduling again replaces any pending job with that id. The job
      // waits until the device is charging and storage is not low.
      JobInfo.Builder builder2 = new JobInfo.Builder(3, componentName);
      builder2.setRequiresStorageNotLow(true);
      builder2.setRequiresCharging(true);
      // JobScheduler.schedule returns RESULT_SUCCESS (1) or RESULT_FAILURE (0); either result is
      // only logged.
      if (((JobScheduler) context3.getSystemService(Context.JOB_SCHEDULER_SERVICE)).schedule(builder2.build()) == 1) {
        MonitorService.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/MonitorService", "scheduleJob", 134, "MonitorService.java").log("scheduleJob success");
      } else {
        MonitorService.logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/MonitorService", "scheduleJob", 136, "MonitorService.java").log("scheduleJob failed.");
      }
    }
    Context context4 = this.context;
    AccmHelper accmHelper = this.accmHelper;
    AccmDataManager accmDataManager = this.accmDataManager;
    AccmReportManager accmReportManager = this.accmReportManager;
    // Each guard from here to the two parsed profile lists returns without adding suggestions or
    // touching preferences: an absent config, a non-positive version, a missing SimCardInfo, or an
    // unparsed list.
    if (carrierConfig.isEmpty()) {
      WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "setCarrierWifiConfigs", 422, "WifiUtil.java").log("setCarrierWifiConfigs - CarrierConfigs is not present");
      return;
    }
    if (!WifiUtil.isPositive(((PersistableBundle) carrierConfig.get()).getInt("wifi.carrier_profiles_version_int", -1))) {
      WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "setCarrierWifiConfigs", 427, "WifiUtil.java").log("setCarrierWifiConfigs - Not valid profile version");
      return;
    }
    Optional simCardInfo = SimCardInfo.getInstance(context4, lastSubId, accmDataManager);
    if (simCardInfo.isEmpty()) {
      WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "setCarrierWifiConfigs", 434, "WifiUtil.java").log("setCarrierWifiConfigs - give up");
      return;
    }
    Optional networkProfiles = NetworkProfiles.create(WifiUtil.asStringList(((PersistableBundle) carrierConfig.get()).getStringArray("wifi.network_profiles_string_array")), simCardInfo);
    Optional passpointProfiles = PasspointProfiles.getInstance(WifiUtil.asStringList(((PersistableBundle) carrierConfig.get()).getStringArray("wifi.passpoint_profiles_string_array")), simCardInfo);
    if (networkProfiles.isEmpty() || passpointProfiles.isEmpty()) {
      WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "setCarrierWifiConfigs", 447, "WifiUtil.java").log("setCarrierWifiConfigs - give up");
      return;
    }
    NetworkProfiles profiles = (NetworkProfiles) networkProfiles.get();
    // A passpoint profile's SIM configuration wins over a network profile's one.
    Optional passpointMatch = (((PasspointProfiles) passpointProfiles.get()).suggestions).stream().filter(new ProfilePredicate(2)).findFirst();
    // simConfig ends up empty when neither list has a matching profile with a SIM config, and then
    // the consumer below is not invoked.
    Optional simConfig;
    if (passpointMatch.isPresent()) {
      simConfig = ((PasspointProfile) passpointMatch.get()).getSimConfig();
    } else {
      simConfig = Optional.empty();
    }
    if (!simConfig.isPresent()) {
      Optional networkMatch = profiles.profiles.stream().filter(new ProfilePredicate(4)).findFirst();
      if (networkMatch.isPresent()) {
        simConfig = ((NetworkProfile) networkMatch.get()).getSimConfig();
      } else {
        simConfig = Optional.empty();
      }
    }
    // The chosen SIM configuration is applied with the SIM info and carrier config before any
    // suggestion is built.
    simConfig.ifPresent(new SimConfigConsumer(simCardInfo, carrierConfig, 0));
    ImmutableListBuilder suggestionsBuilder = new ImmutableListBuilder();
    // Network profile suggestions come first, followed by the passpoint suggestions, in one list
    // passed to a single add call.
    Stream stream = profiles.profiles.stream().map(new ProfileMapper(profiles, 4)).filter(new ProfilePredicate(3)).map(new ValueMapper(5));
    suggestionsBuilder.addAll((ImmutableList) stream.collect(ImmutableList.toImmutableList()));
    suggestionsBuilder.addAll(((PasspointProfiles) passpointProfiles.get()).buildSuggestions());
    ImmutableList suggestions = suggestionsBuilder.build();
    WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "setCarrierWifiConfigs", 466, "WifiUtil.java").log("Adding %d wifi network suggestions.", suggestions.size());
    boolean succeeded;
    boolean added;
    // An empty list counts as succeeded but not added; which flag decides persistence depends on
    // the carrier having downloaded configs.
    if (!suggestions.isEmpty()) {
      // WifiManager.addNetworkSuggestions returns STATUS_NETWORK_SUGGESTIONS_SUCCESS (0) on
      // success; any other code becomes status -1 below.
      int addResult = WifiManagerHelper.getInstance(context4).wifiManager.addNetworkSuggestions(suggestions);
      int profilesVersion = ((PersistableBundle) carrierConfig.get()).getInt("wifi.carrier_profiles_version_int", -1);
      int status = addResult == 0 ? 0 : -1;
      // The report is built only for carriers that have downloaded profile configs.
      if (accmDataManager.hasProfileConfigs(lastCarrierId)) {
        // Store the provisioning status for a later upload.
        LogRecordBuilder reportLog = AccmReportManager.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager", "saveProvisioningStatusAndScheduleToReport", 84, "AccmReportManager.java");
        Integer carrierIdValue = lastCarrierId;
        reportLog.w("saveProvisioningStatusAndScheduleToReport(%d, %d, %d, %d)", carrierIdValue, lastSubId, profilesVersion, status);
        SharedPreferences statusPrefs = accmReportManager.context.getSharedPreferences("accm_provisioning_statuses", 0);
        // The statuses file is bounded: above 100 entries it is wiped before the new status is
        // added, so 101 pending entries become 1.
        if (statusPrefs.getAll().size() > 100) {
          AccmReportManager.logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager", "clearStatusesIfNeeded", 218, "AccmReportManager.java").log("Something is wrong to upload the provisioning status!Clear all the statuses to prevent any overflow.");
          statusPrefs.edit().clear().commit();
        }
        SharedPreferences.Editor statusEditor = accmReportManager.context.getSharedPreferences("accm_provisioning_statuses", 0).edit();
        // Keys combine carrier id and current epoch milliseconds, e.g. carrier 1234 at 5000 ms
        // gives "1234_5000".
        String statusKey = String.format(Locale.ENGLISH, "%d_%d", carrierIdValue, Long.valueOf(InstantSource.system().instant().toEpochMilli()));
        MessageBuilder logBuilder = (MessageBuilder) ClientLog.DEFAULT_INSTANCE.createBuilder();
        int slotIndex = SubscriptionManager.getSlotIndex(lastSubId);
        // One client id file per slot, e.g. slot 0 uses "accm_client_id_for_slot_0".
        SharedPreferences clientPrefs = accmReportManager.context.getSharedPreferences(String.format(Locale.ENGLISH, "%s%d", "accm_client_id_for_slot_", slotIndex), 0);
        String clientId = clientPrefs.getString("client_id", "");
        // A new UUID is generated and saved when none is stored or when the slot's carrier or
        // subscription changed, so the id stays the same while the same SIM stays in the slot.
        if (clientId.isEmpty() || clientPrefs.getInt("carrier_id", 0) != lastCarrierId
            || clientPrefs.getInt("sub_id", -1) != lastSubId) {
          clientId = UUID.randomUUID().toString();
          AccmReportManager.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/accm/AccmReportManager", "getClientId", 238, "AccmReportManager.java").log("Generated clientID is: %s", clientId);
          SharedPreferences.Editor clientEditor = clientPrefs.edit();
          clientEditor.putString("client_id", clientId);
          clientEditor.putInt("carrier_id", lastCarrierId);
          clientEditor.putInt("sub_id", lastSubId);
          clientEditor.commit();
        }
        // The guard followed by copyOnWrite repeats before every field write on these builders;
        // keep it when adding fields.
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ((ClientLog) logBuilder.instance).clientId_ = clientId;
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ((ClientLog) logBuilder.instance).logType_ = LogType.toNumber(LogType.PROVISIONING_STATUS);
        Method nowMethod = clc.a;
        ProtoTimestamp timestamp;
        // The timestamp comes from reflective calls when the method reference is non-null,
        // otherwise from System.currentTimeMillis. Any reflection failure is rethrown as
        // AssertionError.
        if (nowMethod != null) {
          try {
            Object instant = nowMethod.invoke(null, null);
            timestamp = clc.b((Long) clc.b.invoke(instant, null), (Integer) clc.c.invoke(instant, null));
          } catch (Throwable e1) {
            throw new AssertionError(e1);
          }
        } else {
          timestamp = clc.a(System.currentTimeMillis());
        }
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ClientLog clientLog = (ClientLog) logBuilder.instance;
        clientLog.timestamp_ = timestamp;
        clientLog.bitField0_ |= 1;
        // The report result mirrors the add status, so only a 0 return from addNetworkSuggestions
        // is reported as success.
        int provisioningResult = status == 0 ? ProvisioningResult.SUCCESS : ProvisioningResult.FAILURE;
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ((ClientLog) logBuilder.instance).result_ = ProvisioningResult.toNumber(provisioningResult);
        MessageBuilder deviceBuilder = (MessageBuilder) DeviceInfo.DEFAULT_INSTANCE.createBuilder();
        if (!deviceBuilder.instance.A()) {
          deviceBuilder.copyOnWrite();
        }
        ((DeviceInfo) deviceBuilder.instance).brand_ = Build.BRAND;
        if (!deviceBuilder.instance.A()) {
          deviceBuilder.copyOnWrite();
        }
        ((DeviceInfo) deviceBuilder.instance).model_ = Build.MODEL;
        if (!deviceBuilder.instance.A()) {
          deviceBuilder.copyOnWrite();
        }
        ((DeviceInfo) deviceBuilder.instance).codename_ = Build.VERSION.CODENAME;
        DeviceInfo deviceInfo = (DeviceInfo) deviceBuilder.build();
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ClientLog clientLog2 = (ClientLog) logBuilder.instance;
        clientLog2.deviceInfo_ = deviceInfo;
        clientLog2.bitField0_ |= 4;
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ((ClientLog) logBuilder.instance).logSource_ = LogSource.toNumber(LogSource.DEVICE);
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ((ClientLog) logBuilder.instance).profileConfigSetVersion_ = profilesVersion;
        if (!logBuilder.instance.A()) {
          logBuilder.copyOnWrite();
        }
        ((ClientLog) logBuilder.instance).profileConfigVersion_ = profilesVersion;
        MessageBuilder requestBuilder = (MessageBuilder) CreateClientLogRequest.DEFAULT_INSTANCE.createBuilder();
        // The parent path repeats the carrier id in both positions, e.g. 1234 gives
        // "profileConfigSets/1234/profileConfigs/1234/clientLogs".
        String logName = String.format(Locale.ENGLISH, "profileConfigSets/%d/profileConfigs/%d/clientLogs", carrierIdValue, carrierIdValue);
        if (!requestBuilder.instance.A()) {
          requestBuilder.copyOnWrite();
        }
        ((CreateClientLogRequest) requestBuilder.instance).parent = logName;
        ClientLog builtLog = (ClientLog) logBuilder.build();
        if (!requestBuilder.instance.A()) {
          requestBuilder.copyOnWrite();
        }
        CreateClientLogRequest request = (CreateClientLogRequest) requestBuilder.instance;
        request.clientLog = builtLog;
        request.presenceBits |= 1;
        // The serialized request is stored as single-line Base64 under the status key, and only
        // after that commit is the report scheduled.
        statusEditor.putString(statusKey, Base64.encodeToString(((CreateClientLogRequest) requestBuilder.build()).toByteArray(), Base64.NO_WRAP)).commit();
        accmHelper.scheduleReport(accmReportManager.context);
      }
      WifiUtil.LOG.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiUtil", "setCarrierWifiConfigs", 483, "WifiUtil.java").log("The status of added %d network suggestions for %d is %d", suggestions.size(), lastCarrierId, addResult);
      // A nonzero add result leaves both flags false, so nothing below is persisted.
      if (addResult == 0) {
        succeeded = true;
        added = true;
      } else {
        succeeded = false;
        added = false;
      }
    } else {
      succeeded = true;
      added = false;
    }
    // For carriers with downloaded configs, persistence needs suggestions actually added.
    // Otherwise an empty suggestion list is enough. Example: empty list with configs present skips
    // persistence; the same without configs persists.
    if (accmDataManager.hasProfileConfigs(lastCarrierId) ? added : succeeded) {
      int dataSource = ((PersistableBundle) carrierConfig.get()).getInt("data_source", -1);
      // The slot keys get the slot index as a suffix; the carrier id is written under the key
      // built from "carrierName".
      SharedPreferences.Editor slotEditor = CarrierProvisioningPrefs.getSlotPreferences(context4).edit();
      slotEditor.putInt(CompatUtils.appendIntSuffix(lastPhoneId, "carrierName"), lastCarrierId);
      slotEditor.putInt(CompatUtils.appendIntSuffix(lastPhoneId, "sub_in_slot"), lastSubId);
      slotEditor.putInt(CompatUtils.appendIntSuffix(lastPhoneId, "data_source_in_slot"), dataSource);
      slotEditor.commit();
      CarrierProvisioningPrefs carrierPrefs = new CarrierProvisioningPrefs(context4, lastCarrierId);
      PersistableBundle bundle = (PersistableBundle) carrierConfig.get();
      SharedPreferences.Editor carrierEditor = ((SharedPreferences) carrierPrefs.preferences).edit();
      // The version is always stored per carrier. The network array is stored only when non-empty,
      // while a non-null empty passpoint array is still stored. Both become string sets, so
      // duplicate entries are lost.
      int storedVersion = bundle.getInt("wifi.carrier_profiles_version_int", -1);
      carrierEditor.putInt(carrierPrefs.getCarrierKey("wifi.carrier_profiles_version_int"), storedVersion);
      String[] networkProfileArray = bundle.getStringArray("wifi.network_profiles_string_array");
      if (networkProfileArray != null && networkProfileArray.length > 0) {
        carrierEditor.putStringSet(carrierPrefs.getCarrierKey("wifi.network_profiles_string_array"), cak.l(networkProfileArray));
      }
      String[] passpointProfileArray = bundle.getStringArray("wifi.passpoint_profiles_string_array");
      if (passpointProfileArray != null) {
        carrierEditor.putStringSet(carrierPrefs.getCarrierKey("wifi.passpoint_profiles_string_array"), cak.l(passpointProfileArray));
      }
      String packageName = bundle.getString("wifi.carrier_connection_manager_package_string");
      if (packageName != null) {
        carrierEditor.putString(carrierPrefs.getCarrierKey("wifi.carrier_connection_manager_package_string"), packageName);
      }
      carrierEditor.commit();
    }
  }

  /**
   * The loop below clears all stored state and records the app version only when no slot has a
   * stored carrier id. It then branches on "job_id", and only job ids 0 and 7 can lead to
   * provisioning.
   */
  public final void onCarrierConfigChanged() {
    int simSubState = 0;
    if (this.accmDataManager.needDownloadProfileConfigs()) {
      // Downloads still pending turn the helper off before this event is processed.
      this.accmHelper.setEnabled(this.context, false);
    }
    int numOfPhones = SimCardInfo.getPhoneCount2(this.context);
    // Example with two slots: both stored ids -1 leads to clearAll; slot 1 holding 1234 stops the
    // scan and nothing is cleared.
    while (true) {
      if (simSubState >= numOfPhones) {
        CarrierProvisioningPrefs.clearAll(this.context);
        CarrierProvisioningPrefs.storeAppVersionCode(this.context, getAppVersionCode());
        break;
      } else if (CarrierProvisioningPrefs.getCarrierIdForSlot(this.context, simSubState) != -1) {
        break;
      } else {
        simSubState++;
      }
    }
    PersistableBundle bundle = PersistableBundle.EMPTY;
    switch (this.extras.getInt("job_id", -1)) {
      case 0:
        int subId = this.extras.getInt(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, -1);
        int slotIndex = this.extras.getInt(SubscriptionManager.EXTRA_SLOT_INDEX, -1);
        Optional optionalSimCardInfo = SimCardInfo.getInstance(this.context, subId, this.accmDataManager);
        // A SIM that is present but has no SimCardInfo is provisioned with -1 identifiers, which
        // clears whatever the slot had stored.
        if (optionalSimCardInfo.isEmpty() && SimCardInfo.isSimAvailable(this.context, slotIndex)) {
          provisionSlot(slotIndex);
          return;
        }
        Optional carrierConfig = Optional.empty();
        int carrierId = -1;
        if (optionalSimCardInfo.isPresent()) {
          carrierId = ((SimCardInfo) optionalSimCardInfo.get()).getCarrierId();
          carrierConfig = ((SimCardInfo) optionalSimCardInfo.get()).getProfiles();
        }
        log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onCarrierConfigChanged", 207, "WifiProfilesUpdater.java").log("CARRIER_CONFIG_CHANGED for carrierId=%d subId=%d slotId=%d", carrierId, subId, slotIndex);
        // Values are packed into a bundle and read back after the switch, so both branches reach
        // handleCarrierConfigChanged through one call.
        bundle = new PersistableBundle();
        bundle.putInt(SubscriptionManager.EXTRA_SLOT_INDEX, slotIndex);
        bundle.putInt(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, subId);
        if (carrierConfig.isPresent()) {
          bundle.putPersistableBundle("carrier_configs", (PersistableBundle) carrierConfig.get());
        }
        bundle.putInt("carrier_id", carrierId);
        break;
      case 7:
        int subId2 = this.extras.getInt("subscription", -1);
        TelephonyManager tm = ((TelephonyManager) this.context.getSystemService(Context.TELEPHONY_SERVICE)).createForSubscriptionId(subId2);
        // Any SIM application state other than 10 is logged as not loaded and ends the call. A
        // null manager is treated the same way.
        if (tm == null || tm.getSimApplicationState() != 10) {
          log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onCarrierConfigChanged", 217, "WifiProfilesUpdater.java").log("SIM(subId=%d) is not loaded.", subId2);
          return;
        }
        Optional optionalSimCardInfo2 = SimCardInfo.getInstance(this.context, subId2, this.accmDataManager);
        if (optionalSimCardInfo2.isEmpty()) {
          log.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onCarrierConfigChanged", 223, "WifiProfilesUpdater.java").log("Invalid default data sub received.");
          return;
        }
        int numOfPhones2 = SimCardInfo.getPhoneCount2(this.context);
        // On a single-phone device the bundle stays EMPTY and nothing is provisioned.
        if (numOfPhones2 > 1) {
          bundle = new PersistableBundle();
          // What CarrierConfigBundler writes into the bundle decides whether the call below runs
          // and with which ids.
          optionalSimCardInfo2.ifPresent(new CarrierConfigBundler(bundle, 3));
          break;
        } else {
          break;
        }
      default:
        break;
    }
    // An empty bundle, from the default branch or an unfilled one, skips provisioning. A missing
    // slot index reads as 0, because getInt without a default returns 0.
    if (!bundle.isEmpty()) {
      int carrierId2 = bundle.getInt("carrier_id", -1);
      int subId3 = bundle.getInt(SubscriptionManager.EXTRA_SUBSCRIPTION_INDEX, -1);
      int slotNo = bundle.getInt(SubscriptionManager.EXTRA_SLOT_INDEX);
      Optional optionalCarrierConfig = Optional.ofNullable(bundle.getPersistableBundle("carrier_configs"));
      handleCarrierConfigChanged(subId3, carrierId2, slotNo, optionalCarrierConfig);
    }
  }
}
