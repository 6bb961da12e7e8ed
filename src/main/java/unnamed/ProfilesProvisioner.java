/*
 * Keeps the Wi-Fi network suggestions registered through WifiManager in step with the device's
 * active SIM subscriptions. It records in ProvisionerStore's SharedPreferences which profile
 * source and version each subscription was provisioned with. handleProvisioning is the entry
 * point. It first migrates legacy per-slot data once, then maps each carrier ID to one ready
 * subscription, picks that subscription's profiles from ACCM, carrier config or stored config, and
 * reprovisions only when the source or version differs from what the store holds. Stored
 * subscriptions that are no longer active either have carrier offload disabled and their
 * suggestions removed after a retention period, or lose their suggestions at once when a carrier
 * ID is recorded for them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.wifi.WifiManager;
import android.os.PersistableBundle;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Holds no mutable state of its own; persistent state lives in store, and each call to
 * handleProvisioning re-reads it, so every pass works from what earlier passes saved.
 */
public final class ProfilesProvisioner {

  /**
   * Grace period for an inactive subscription whose offload was disabled: once now is after the
   * recorded disable time plus these 30 days, its suggestions are removed. Example: disabled at
   * day 0, a pass at day 30 plus one millisecond deprovisions, while a pass at day 29 keeps the
   * subscription.
   */
  public static final Duration disabledRetention = Duration.ofDays(30);
  /**
   * Used only to look up this app's own package version code for metrics.
   */
  private final Context context;
  /**
   * Supplies the ACCM, carrier config and stored profile sources read in the loadProfiles block.
   */
  private final ProfilesLoader profilesLoader;
  private final ProfilesProvisionerHelper helper;
  /**
   * Time source for the offload-disable timestamps and the retention check.
   */
  private final TimeSource clock;
  private final AccmReportManager backendReporter;
  /**
   * Never called here; it is only passed on to backendReporter when ACCM-sourced results are
   * reported.
   */
  private final TaskScheduler connectionManagerDetector;
  /**
   * Consulted only for metrics, to report whether ACCM profile configs exist for a carrier ID;
   * profile loading uses profilesLoader's own ACCM source.
   */
  private final AccmDataManager carrierSettings;
  /**
   * Per-subscription source, version, carrier ID and offload-disable time, read at the start of
   * each decision and written after each successful change.
   */
  public final ProvisionerStore store;

  /**
   * Only stores the collaborators; nothing is read or called until handleProvisioning runs.
   */
  public ProfilesProvisioner(
      Context context,
      ProvisionerStore store,
      ProfilesLoader pLoader,
      ProfilesProvisionerHelper helper,
      TimeSource clock,
      AccmReportManager cRepi,
      TaskScheduler cMDet,
      AccmDataManager cs) {
    this.context = context;
    this.store = store;
    profilesLoader = pLoader;
    this.helper = helper;
    this.clock = clock;
    backendReporter = cRepi;
    connectionManagerDetector = cMDet;
    carrierSettings = cs;
  }

  /**
   * Removes the framework suggestions that SuggestionPredicate selects for subId. Only if
   * WifiManager reports status 0 (STATUS_NETWORK_SUGGESTIONS_SUCCESS) does it delete the
   * subscription's entry from store. When removal fails, the store entry is kept, so a later pass
   * still sees the subscription as provisioned.
   */
  final void deprovision(int subId) {
    WifiManager wm = helper.wifiManager;
    // The stream is collected into a list because removeNetworkSuggestions takes a List, not a
    // Stream.
    Stream stream = wm.getNetworkSuggestions().stream().filter(new SuggestionPredicate(subId, 3));
    if (wm.removeNetworkSuggestions((List) stream.collect(ImmutableList.toImmutableList())) == 0) {
      FluentLogger log = logger;
      log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovision", 257, "ProfilesProvisioner.java").log("deprovision(%d): deprovisionFromFramework() succeeded!", subId);
      // removeSubscription returns false when its write fails; that is only logged, because the
      // suggestions are already gone at this point.
      if (store.removeSubscription(subId)) {
        log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovision", 259, "ProfilesProvisioner.java").log("deprovision(%d): clearProvisioningData() succeeded!", subId);
      } else {
        log.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovision", 261, "ProfilesProvisioner.java").log("deprovision(%d): clearProvisioningData() failed!", subId);
      }
    } else {
      logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovision", 264, "ProfilesProvisioner.java").log("deprovision(%d): deprovisionFromFramework() failed!", subId);
    }
  }

  /**
   * Same flow as deprovision, but suggestions are selected by carrierId, so what the predicate
   * ties to that carrier is removed, not just what is keyed to subId. Here subId is used only to
   * clear the store entry and in the logs.
   */
  final void deprovisionWithCarrierId(int subId, int carrierId) {
    WifiManager wm = helper.wifiManager;
    Stream stream = wm.getNetworkSuggestions().stream().filter(new SuggestionPredicate(carrierId, 4));
    if (wm.removeNetworkSuggestions((List) stream.collect(ImmutableList.toImmutableList())) == 0) {
      FluentLogger log = logger;
      log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovisionWithCarrierId", 271, "ProfilesProvisioner.java").log("deprovisionWithCarrierId(%d, %d): deprovisionFromFrameworkWithCarrierId() succeeded!", subId, carrierId);
      if (store.removeSubscription(subId)) {
        log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovisionWithCarrierId", 275, "ProfilesProvisioner.java").log("deprovisionWithCarrierId(%d, %d): clearProvisioningData succeeded!", subId, carrierId);
      } else {
        log.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovisionWithCarrierId", 278, "ProfilesProvisioner.java").log("deprovisionWithCarrierId(%d, %d): clearProvisioningData failed!", subId, carrierId);
      }
    } else {
      logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "deprovisionWithCarrierId", 282, "ProfilesProvisioner.java").log("deprovisionWithCarrierId(%d, %d): deprovisionFromFrameworkWithCarrierId() failed!", subId, carrierId);
    }
  }

  /**
   * Runs one full reconciliation pass and blocks the caller: it may sleep while carrier config
   * propagates and it makes several synchronous SharedPreferences commits. The phases run in
   * order: migration, carrier-ID map, provisioning and offload re-enabling for active
   * subscriptions, then cleanup of stored subscriptions that are no longer active. If the map
   * cannot be built, only the migration runs.
   */
  public final void handleProvisioning() {
    FluentLogger log = logger;
    log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleProvisioning", 72, "ProfilesProvisioner.java").log("----- handleProvisioning() -----");
    // One-time move of the per-slot legacy data into the per-subId format.
    SharedPreferences preferences = store.prefs;
    // The label lets a failed commit abandon the rest of the migration without setting
    // HasMigrated, so the whole migration runs again on the next call.
    migration:
    if (!preferences.getBoolean("HasMigrated", false)) {
      Context storeContext = store.context;
      TelephonyManager telephonyManager = storeContext.getSystemService(TelephonyManager.class);
      // Without a TelephonyManager the slot count is unknown; HasMigrated stays false and the
      // migration is retried next time.
      if (telephonyManager == null) {
        ProvisionerStore.logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerStore", "migrateDataIfNeeded", 145, "ProvisionerStore.java").log("TelephonyManager is null");
      } else {
        int phoneCount = telephonyManager.getPhoneCount();
        for (int slot = 0; slot < phoneCount; slot++) {
          // Legacy keys are per slot, built by appendIntSuffix from the slot index and a base
          // name. The carrier ID read here is then used to locate the legacy version key.
          int legacyCarrierId = ProvisionerUtils.getLegacyPreferences(storeContext).getInt(CompatUtils.appendIntSuffix(slot, "carrierName"), -1);
          int legacySubId = ProvisionerUtils.getLegacyPreferences(storeContext).getInt(CompatUtils.appendIntSuffix(slot, "sub_in_slot"), -1);
          // A missing source key defaults to 1, the carrier config source in the numbering used
          // below, so a slot that records only a subscription ID still migrates.
          int legacySource = ProvisionerUtils.getLegacyPreferences(storeContext).getInt(CompatUtils.appendIntSuffix(slot, "data_source_in_slot"), 1);
          SharedPreferences legacyPreferences = ProvisionerUtils.getLegacyPreferences(storeContext);
          int legacyVersion = legacyPreferences.getInt(ProvisionerUtils.legacyCarrierKey("wifi.carrier_profiles_version_int", legacyCarrierId), -1);
          // Slots with no recorded subscription or a source of -1 are skipped, and their legacy
          // data stays in place. Example: slot 0 with sub_in_slot 5 adds "5" to SubIdList and
          // writes source, version and carrier ID entries keyed by subId 5.
          if (legacySource != -1 && legacySubId != -1) {
            // The stored set is copied into a new HashSet before adding, because a set returned by
            // getStringSet must not be modified in place.
            HashSet<String> subIds = new HashSet<>(preferences.getStringSet("SubIdList", RegularImmutableSet.EMPTY));
            subIds.add(String.valueOf(legacySubId));
            // All four values go in one synchronous commit, so each subscription is either fully
            // migrated or not at all.
            if (!preferences.edit().putStringSet("SubIdList", subIds).putInt(CompatUtils.appendIntSuffix(legacySubId, "Source_"), legacySource).putInt(CompatUtils.appendIntSuffix(legacySubId, "Version_"), legacyVersion).putInt(CompatUtils.appendIntSuffix(legacySubId, "CarrierId_"), legacyCarrierId).commit()) {
              ProvisionerStore.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerStore", "migrateDataIfNeeded", 157, "ProvisionerStore.java").log("Failed to migrate the data of carrierId %d from the old format to the new format", legacyCarrierId);
              break migration;
            }
            ProvisionerStore.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerStore", "migrateDataIfNeeded", 162, "ProvisionerStore.java").log("Successfully migrated the data of carrierId %d from the old format to the new format", legacyCarrierId);
            // Legacy data is cleared only after the new-format commit succeeded, so a failed write
            // never loses the old values.
            ProvisionerUtils.clearLegacyData(legacyPreferences, legacyCarrierId);
          }
        }
        // Also reached when no slot had data, so an empty legacy store is marked migrated too. If
        // this commit fails, the loop runs again on the next call.
        if (preferences.edit().putBoolean("HasMigrated", true).commit()) {
          ProvisionerStore.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerStore", "migrateDataIfNeeded", 169, "ProvisionerStore.java").log("Migrated the data successfully");
        } else {
          ProvisionerStore.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProvisionerStore", "migrateDataIfNeeded", 171, "ProvisionerStore.java").log("Failed to migrate the data");
        }
      }
    }
    log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleProvisioning", 75, "ProfilesProvisioner.java").log("----- generateHashMapsForActiveSubIds -----");
    ProfilesProvisionerHelper helper = this.helper;
    // The map is built in full before being frozen into activeSubIds, so a partially built map is
    // never used.
    Map<Integer, Integer> carrierIdToSubId = new HashMap<>();
    // Stays null when any active subscription is not ready yet.
    ImmutableMap activeSubIds = null;
    generate: {
      // Every active subscription must have its SIM application loaded and a connection manager
      // package configured. The first subscription that fails either check abandons the whole map
      // and leaves activeSubIds null.
      for (SubscriptionInfo info : helper.subscriptionManager.getActiveSubscriptionInfoList()) {
        int subId = info.getSubscriptionId();
        int carrierId = info.getCarrierId();
        ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "generateCarrierIdToSubIdMap", 85, "ProfilesProvisionerHelper.java").log("generateHashMapsForActiveSubIds(): Active subId=%d, carrierId=%d", subId, carrierId);
        TelephonyManager tm = helper.telephonyManager.createForSubscriptionId(subId);
        // A null per-subscription manager is treated as state 0, which fails the loaded check
        // below.
        int simState = tm == null ? 0 : tm.getSimApplicationState();
        // 10 is TelephonyManager.SIM_STATE_LOADED.
        if (simState == 10) {
          Optional cfgApplied = helper.provisionerSettings.getConnectionManagerPackage(subId);
          // An empty Optional means carrier config is not yet applied for this subscription, as
          // the log states, and stops the whole map.
          if (!cfgApplied.isEmpty()) {
            // When the configured connection manager app is installed, the subscription is left
            // out of the map. It is then neither provisioned nor re-enabled here, and if it is
            // stored, it is handled as inactive below.
            if (helper.profileSettings.isInstalled((String) cfgApplied.get())) {
              ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "generateCarrierIdToSubIdMap", 102, "ProfilesProvisionerHelper.java").log("generateHashMapsForActiveSubIds(): Connection manager is installed. Ignore it.");
              continue;
            }
            // For a shared carrier ID the default data subscription wins.
            if (!carrierIdToSubId.containsKey(carrierId) || subId == SubscriptionManager.getDefaultDataSubscriptionId()) {
              // Example: subIds 1 and 2 both report carrier ID 7 and subId 2 is the default data
              // subscription. In either order the map ends as {7: 2}, because subId 1 can only be
              // put while the key is absent.
              carrierIdToSubId.put(carrierId, subId);
            }
          } else {
            ProfilesProvisionerHelper.logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "generateCarrierIdToSubIdMap", 97, "ProfilesProvisionerHelper.java").log("generateHashMapsForActiveSubIds(): Carrier config not applied. Exit.");
            break generate;
          }
        } else {
          ProfilesProvisionerHelper.logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "generateCarrierIdToSubIdMap", 90, "ProfilesProvisionerHelper.java").log("generateHashMapsForActiveSubIds(): SIM application not loaded. Exit.");
          break generate;
        }
      }
      // Only reached when the loop finished without a break.
      activeSubIds = ImmutableMap.copyOf(carrierIdToSubId);
    }
    // With a null map nothing is provisioned or cleaned up, so no stored subscription is treated
    // as inactive during a pass whose active set is incomplete.
    if (activeSubIds != null) {
      for (Object item : activeSubIds.entrySet()) {
        Map.Entry entry = (Map.Entry) item;
        // Keys are carrier IDs and values are subIds, so each pass handles at most one
        // subscription per carrier ID.
        int subId = (Integer) entry.getValue();
        int carrierId = (Integer) entry.getKey();
        log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleActiveSub", 102, "ProfilesProvisioner.java").log("----- Provision/Reprovsion/EnableOffload for subId: %d -----", subId);
        ProfilesLoader profilesLoader = this.profilesLoader;
        AccmDataManager accmSettings = profilesLoader.profileSource;
        ProfilesInfo profiles;
        // ACCM profiles first, then carrier config, then the stored profiles.
        loadProfiles: {
          // ACCM profiles are used only when configs exist, load, and carry a non-negative
          // version; any other case falls through to the carrier config step.
          if (accmSettings.hasProfileConfigs(carrierId)) {
            Optional accmConfig = accmSettings.loadProfileConfigs(carrierId);
            if (accmConfig.isPresent()) {
              PersistableBundle bundle = (PersistableBundle) accmConfig.get();
              // A missing version key reads as -1, which fails the check below and sends the flow
              // on to carrier config.
              int accmVersion = bundle.getInt("wifi.carrier_profiles_version_int", -1);
              String[] networkArray = bundle.getStringArray("wifi.network_profiles_string_array");
              String[] passpointArray = bundle.getStringArray("wifi.passpoint_profiles_string_array");
              if (accmVersion >= 0) {
                ProfilesInfoBuilder builder = new ProfilesInfoBuilder(null, null);
                builder.setSource(0);
                builder.setVersion(accmVersion);
                // A missing array becomes an empty set rather than null, so the profile counts
                // taken later stay valid.
                builder.setNetworkProfiles(networkArray == null ? RegularImmutableSet.EMPTY : ImmutableSet.copyOf(networkArray));
                builder.setPasspointProfiles(passpointArray == null ? RegularImmutableSet.EMPTY : ImmutableSet.copyOf(passpointArray));
                profiles = builder.build();
                break loadProfiles;
              }
            }
            ProfilesLoader.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesLoader", "getProfilesInfo", 64, "ProfilesLoader.java").log("Profiles from ACCM are not downloaded yet or invalid, get the profiles from CarrierConfig");
          }
          // Carrier config wins only when its version is non-negative and no stored config is
          // flagged to override carrier config.
          CarrierConfigHelper carrierConfig = profilesLoader.profileWriter;
          int configVersion = carrierConfig.getCarrierProfilesVersion(subId);
          Optional stored = profilesLoader.profileStore.loadConfig(carrierId);
          if (configVersion >= 0 && (stored.isEmpty() || !((CarrierWifiConfig) stored.get()).isOverrideCarrierConfig())) {
            ProfilesInfoBuilder builder = new ProfilesInfoBuilder(null, null);
            builder.setSource(1);
            builder.setVersion(configVersion);
            builder.setNetworkProfiles(carrierConfig.getNetworkProfiles(subId));
            PersistableBundle passpointBundle = carrierConfig.getConfigBundle(subId, "wifi.passpoint_profiles_string_array");
            ImmutableSet passpoints;
            if (passpointBundle == null) {
              passpoints = RegularImmutableSet.EMPTY;
            } else {
              String[] passpointArray = passpointBundle.getStringArray("wifi.passpoint_profiles_string_array");
              passpoints = passpointArray == null ? RegularImmutableSet.EMPTY : ImmutableSet.copyOf(passpointArray);
            }
            builder.setPasspointProfiles(passpoints);
            profiles = builder.build();
          } else {
            CarrierWifiConfig storedProfiles;
            // Stored config is the fallback when carrier config is unusable or overridden, and it
            // needs its own non-negative version.
            if (stored.isPresent() && (storedProfiles = (CarrierWifiConfig) stored.get()).getVersion() >= 0) {
              ProfilesInfoBuilder builder = new ProfilesInfoBuilder(null, null);
              builder.setSource(2);
              builder.setVersion(storedProfiles.getVersion());
              builder.setNetworkProfiles(ImmutableSet.copyOf(storedProfiles.getNonPasspointProfiles()));
              builder.setPasspointProfiles(ImmutableSet.copyOf(storedProfiles.getPasspointProfiles()));
              profiles = builder.build();
            } else {
              // Source and version -1 mark that no profiles are usable. Nothing is provisioned
              // below, but an earlier provisioning is still removed because the values differ from
              // the store.
              ProfilesInfoBuilder builder = new ProfilesInfoBuilder(null, null);
              builder.setSource(-1);
              builder.setVersion(-1);
              ImmutableSet empty = RegularImmutableSet.EMPTY;
              builder.setNetworkProfiles(empty);
              builder.setPasspointProfiles(empty);
              profiles = builder.build();
            }
          }
        }
        // These are the values of the last successful provisioning of this subId; comparing them
        // with profiles decides whether anything changes.
        int oldSource = store.getSource(subId);
        int oldVersion = store.getVersion(subId);
        int oldCarrierId = store.getCarrierId(subId);
        log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleActiveSub", 111, "ProfilesProvisioner.java").log("ProfilesInfo for subId %d: carrierId=%d, source=%s, version=%d", subId, carrierId, ProfilesSource.toName(profiles.source), profiles.version);
        log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleActiveSub", 114, "ProfilesProvisioner.java").log("ProvisionerStore for subId %d: oldCarrierId=%d, oldSource=%s, oldVersion=%d", subId, oldCarrierId, ProfilesSource.toName(oldSource), oldVersion);
        if (oldSource == profiles.source && oldVersion == profiles.version && oldSource != -1) {
          // Same profiles already provisioned: drop stale suggestions whose count no longer matches.
          int numProfiles = profiles.nonPasspointProfiles.size() + profiles.passpointProfiles.size();
          // With a stored carrier ID, suggestions are first chosen by that carrier ID. If their
          // count is off, only those that also match subId are removed. The store entry is not
          // cleared on this path, so the old source and version still equal the new ones and no
          // reprovision follows in this pass.
          if (oldCarrierId != -1) {
            WifiManager wm = helper.wifiManager;
            ImmutableList oldProfiles = (ImmutableList) wm.getNetworkSuggestions().stream().filter(new SuggestionPredicate(oldCarrierId, 1)).collect(ImmutableList.toImmutableList());
            // Example: 3 network and 2 Passpoint profiles give numProfiles 5; if the framework
            // holds 4 matching suggestions, the mismatch triggers removal.
            if (oldProfiles.size() != numProfiles) {
              ImmutableList toRemove = (ImmutableList) oldProfiles.stream().filter(new SuggestionPredicate(subId, 0)).collect(ImmutableList.toImmutableList());
              wm.removeNetworkSuggestions(toRemove);
              ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "removeBadDataWithSubIdIfNeeded", 288, "ProfilesProvisionerHelper.java").log("removeBadDataWithSubIdIfNeeded(): remove network suggestions of subId %d, size %d, and keep network suggestinos with carrierId %d.", subId, toRemove.size(), oldCarrierId);
            }
          } else {
            WifiManager wm = helper.wifiManager;
            ImmutableList oldSuggestions = (ImmutableList) wm.getNetworkSuggestions().stream().filter(new SuggestionPredicate(subId, 2)).collect(ImmutableList.toImmutableList());
            int size = oldSuggestions.size();
            // A mismatch with zero suggestions still clears the store, because the stored entry
            // then claims profiles that the framework lacks.
            if (size != numProfiles) {
              if (size != 0) {
                ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "removeBadDataWithSubIdIfNeeded", 318, "ProfilesProvisionerHelper.java").log("removeBadDataWithSubIdIfNeeded(): remove network suggestions of subId %d, size %d", subId, oldSuggestions.size());
                wm.removeNetworkSuggestions(oldSuggestions);
              } else {
                ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "removeBadDataWithSubIdIfNeeded", 323, "ProfilesProvisionerHelper.java").log("removeBadDataWithSubIdIfNeeded(): no network suggestions of subId %d, but still need to clear bad data from ProvisionerStore", subId);
              }
              store.removeSubscription(subId);
              // Re-reading after removeSubscription means that, once the entry is gone, the check
              // below sees a difference and provisions again in this same pass.
              oldSource = store.getSource(subId);
              oldVersion = store.getVersion(subId);
              oldCarrierId = store.getCarrierId(subId);
            }
          }
        }
        // Reprovisioning removes the old suggestions first, by carrier ID when one was stored, and
        // then adds the new ones. A matching source and version skips both steps.
        if (oldSource != profiles.source || oldVersion != profiles.version) {
          if (oldSource != -1) {
            if (oldCarrierId != -1) {
              deprovisionWithCarrierId(subId, oldCarrierId);
            } else {
              deprovision(subId);
            }
          }
          // A new source of -1 means only the removal above happens.
          if (profiles.source != -1) {
            log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "provision", 212, "ProfilesProvisioner.java").log("provision(): subId=%d carrierId=%d source=%s version=%d", subId, carrierId, ProfilesSource.toName(profiles.source), profiles.version);
            if (profiles.source == -1) {
              log.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "provision", 216, "ProfilesProvisioner.java").log("provision(): Source is invalid. Ignore it.");
              store.saveCarrierInfo(subId, -1, -1);
            } else {
              FluentLogger helperLog = ProfilesProvisionerHelper.logger;
              helperLog.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 115, "ProfilesProvisionerHelper.java").log("provisionToFramework(): subId=%d carrierId=%d source=%s version=%d", subId, carrierId, ProfilesSource.toName(profiles.source), profiles.version);
              // The defaults describe a failed attempt: status -1, nothing added, add status -1,
              // and IMSI action 1, which the metrics below map to UNSPECIFIED. Each later step
              // overwrites the fields it reaches.
              ProvisioningResultBuilder resultBuilder = new ProvisioningResultBuilder(null);
              resultBuilder.setStatus(-1);
              resultBuilder.setSuggestionsAddedCount(0);
              resultBuilder.setAddSuggestionsStatus(-1);
              resultBuilder.setImsiEncryptionAction(1);
              Optional networkProfiles = WifiNetworkProfileParser.create(profiles.nonPasspointProfiles);
              Optional passpointProfiles = PasspointProfileParser.create(profiles.passpointProfiles);
              ProvisioningResult result;
              provisionToFramework: {
                // Both parsers must yield a value; if either fails, the attempt ends with the
                // default failed result.
                if (!networkProfiles.isEmpty() && !passpointProfiles.isEmpty()) {
                  // The IMSI encryption key URL is taken from Passpoint profiles first, then from network profiles.
                  Optional passpointWithUrl = (((PasspointProfileParser) passpointProfiles.get()).profiles).stream().filter(new ProfilePredicate(0)).findFirst();
                  Optional keyUrl;
                  if (passpointWithUrl.isPresent()) {
                    keyUrl = ((PasspointProfile) passpointWithUrl.get()).getEncryptionKeyUrl();
                  } else {
                    keyUrl = Optional.empty();
                  }
                  if (keyUrl.isEmpty()) {
                    Optional networkWithUrl = (((WifiNetworkProfileParser) networkProfiles.get()).networks).stream().filter(new ProfilePredicate(3)).findFirst();
                    if (networkWithUrl.isPresent()) {
                      keyUrl = ((WifiNetworkProfile) networkWithUrl.get()).getOptionalImsiKeyUrl();
                    } else {
                      keyUrl = Optional.empty();
                    }
                  }
                  int urlResult;
                  if (keyUrl.isPresent()) {
                    String url = (String) keyUrl.get();
                    // The returned code becomes the IMSI encryption action; code 2 maps to
                    // OVERRIDE_SUCCEEDED in the metrics below.
                    urlResult = helper.provisionerSettings.overrideImsiEncryptionKeyUrlIfNotExist(subId, url);
                    helperLog.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 139, "ProfilesProvisionerHelper.java").log("provisionToFramework(): override the IMSI encryption key URL result: %s", ProvisionerUtils.imsiKeyUrlResultToString(urlResult));
                    // A successful override is timestamped under the subId, so the delay step
                    // below can wait for the new carrier config to take effect.
                    if (ProvisioningFlags.delayForConfigPropagation() && urlResult == 2) {
                      helperLog.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 144, "ProfilesProvisionerHelper.java").log("provisionToFramework(): set carrier config override timestamp for subId %d", subId);
                      ProvisionerStore helperStore = helper.profilesInfo;
                      long now = helper.clock.now().toEpochMilli();
                      helperStore.prefs.edit().putLong(CompatUtils.appendIntSuffix(subId, "CarrierConfigOverrideTimestampMs_"), now).commit();
                    }
                  } else {
                    // 6 maps to NO_KEY_URL in the metrics below.
                    urlResult = 6;
                  }
                  resultBuilder.setImsiEncryptionAction(urlResult);
                  // The SIM state is checked again because it can change after the map was built.
                  // Credentials are built from this per-subscription manager.
                  TelephonyManager manager = helper.telephonyManager.createForSubscriptionId(subId);
                  if (manager != null && manager.getSimApplicationState() == 10) {
                    ImmutableListBuilder suggestionsBuilder = new ImmutableListBuilder();
                    WifiNetworkProfileParser parsedNetworks = (WifiNetworkProfileParser) networkProfiles.get();
                    CredentialHelper networkCredentials = new CredentialHelper(manager);
                    // Each network profile becomes a suggestion built with the subscription's
                    // credentials, then is filtered and unwrapped by the predicate and selector
                    // objects. Passpoint profiles follow the same pattern, and network suggestions
                    // come first in the list.
                    Stream networkSuggestions = parsedNetworks.networks.stream().map(new SuggestionBuilderFunction(manager, networkCredentials)).filter(new ProfilePredicate(2)).map(new SelectorFunction(4));
                    suggestionsBuilder.addAll((ImmutableList) networkSuggestions.collect(ImmutableList.toImmutableList()));
                    PasspointProfileParser parsedPasspoints = (PasspointProfileParser) passpointProfiles.get();
                    CredentialHelper passpointCredentials = new CredentialHelper(manager);
                    suggestionsBuilder.addAll((ImmutableList) parsedPasspoints.profiles.stream().map(new PasspointSuggestionFunction(manager, passpointCredentials)).filter(new ProfilePredicate(1)).map(new SelectorFunction(0)).collect(ImmutableList.toImmutableList()));
                    ImmutableList suggestions = suggestionsBuilder.build();
                    // The count records the suggestions built, before the framework accepts or
                    // rejects them.
                    resultBuilder.setSuggestionsAddedCount(suggestions.size());
                    if (!suggestions.isEmpty()) {
                      if (ProvisioningFlags.delayForConfigPropagation()) {
                        // Without a saved timestamp the default 0 makes the time elapsed since the
                        // epoch far exceed the delay, so no sleep happens.
                        long overrideTime = helper.profilesInfo.prefs.getLong(CompatUtils.appendIntSuffix(subId, "CarrierConfigOverrideTimestampMs_"), 0L);
                        try {
                          // Give a recent carrier config override time to propagate before adding suggestions.
                          Duration elapsed = Duration.between(Instant.ofEpochMilli(overrideTime), helper.clock.now());
                          // A negative elapsed time, from a timestamp ahead of the clock, skips
                          // the wait.
                          if (!elapsed.isNegative()) {
                            Duration propagationDelay = ProfilesProvisionerHelper.TIMEOUT;
                            // Only the remainder is slept. Example: with a timestamp 2 s old and a
                            // TIMEOUT of 10 s, the calling thread sleeps 8 s.
                            if (elapsed.compareTo(propagationDelay) < 0) {
                              Duration remaining = propagationDelay.minus(elapsed);
                              helperLog.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "delayForCarrierConfigPropagation", 210, "ProfilesProvisionerHelper.java").log("Delaying provisioning by %d ms for config propagation", remaining.toMillis());
                              Thread.sleep(remaining.toMillis());
                            }
                          }
                        } catch (InterruptedException e) {
                          // Restoring the interrupt flag lets callers see the interruption. The
                          // attempt is recorded as failed and no suggestions are added.
                          Thread.currentThread().interrupt();
                          ProfilesProvisionerHelper.logger.atSevere().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "delayForCarrierConfigPropagation", 216, "ProfilesProvisionerHelper.java").log("Interrupted during provisioning delay");
                          resultBuilder.setStatus(-1);
                          result = resultBuilder.build();
                          break provisionToFramework;
                        }
                      }
                      // Status 0 is WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS; any other
                      // value fails the attempt.
                      int addStatus = helper.wifiManager.addNetworkSuggestions(suggestions);
                      ProfilesProvisionerHelper.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 182, "ProfilesProvisionerHelper.java").log("provisionToFramework(): The status of added %d network suggestions for %d is %d", suggestions.size(), carrierId, addStatus);
                      resultBuilder.setAddSuggestionsStatus(addStatus);
                      resultBuilder.setStatus(addStatus == 0 ? 0 : -1);
                    } else {
                      ProfilesProvisionerHelper.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 190, "ProfilesProvisionerHelper.java").log("provisionToFramework(): No WifiNetworkSuggestion is generated successfully from the profiles, give up!");
                      resultBuilder.setStatus(-1);
                    }
                    result = resultBuilder.build();
                  } else {
                    helperLog.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 158, "ProfilesProvisionerHelper.java").log("provisionToFramework(): SIM application not loaded. Exit.");
                    resultBuilder.setStatus(-1);
                    result = resultBuilder.build();
                  }
                } else {
                  ProfilesProvisionerHelper.logger.atInfo().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "provisionToFramework", 126, "ProfilesProvisionerHelper.java").log("provisionToFramework(): Fail to parse the profiles. Ignore it.");
                  resultBuilder.setStatus(-1);
                  result = resultBuilder.build();
                }
              }
              // When the flag allows, metrics are logged for every attempt, whether it succeeded
              // or not.
              if (ProvisioningFlags.supplier.get().enableMetricsLogging()) {
                long oneTimeCfgVersion;
                try {
                  Context context = this.context;
                  // Reports this app's own version code, falling back to -1 if the package lookup
                  // fails.
                  oneTimeCfgVersion = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
                } catch (PackageManager.NameNotFoundException e) {
                  logger.atSevere().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "getGwpVersionCode", 361, "ProfilesProvisioner.java").log("Failed to get package info");
                  oneTimeCfgVersion = -1;
                }
                int i = profiles.source;
                // Maps source 0, 1 and 2 to ACCM, CARRIER_CONFIG and STORED; any other value
                // reports UNSPECIFIED.
                int profilesType = i != 0 ? i != 1 ? i != 2 ? ProfileSourceMetric.getNumber(ProfileSourceMetric.UNSPECIFIED) : ProfileSourceMetric.getNumber(ProfileSourceMetric.STORED) : ProfileSourceMetric.getNumber(ProfileSourceMetric.CARRIER_CONFIG) : ProfileSourceMetric.getNumber(ProfileSourceMetric.ACCM);
                int version = profiles.version;
                ImmutableSet networks = profiles.nonPasspointProfiles;
                ImmutableSet passpoints = profiles.passpointProfiles;
                int numNetworkSuggestionsAdded = result.suggestionsAddedCount;
                int status = result.addSuggestionsStatus;
                AccmDataManager carrierSettings = this.carrierSettings;
                int numNetworks = networks.size();
                int numPasspoints = passpoints.size();
                boolean accmEnabled = carrierSettings.hasProfileConfigs(carrierId);
                // The IMSI action is shifted down by one before mapping, so actions 1 through 6
                // become UNSPECIFIED, OVERRIDE_SUCCEEDED, OVERRIDE_FAILED, OVERRIDE_REJECTED,
                // OVERRIDE_ERROR and NO_KEY_URL. Values outside that range end in an exception.
                int s = result.imsiEncryptionAction;
                int status2 = s - 1;
                if (s == 0) {
                  throw null;
                }
                int urlResultMetric;
                if (status2 == 0) {
                  urlResultMetric = ImsiKeyUrlResultMetric.getNumber(ImsiKeyUrlResultMetric.UNSPECIFIED);
                } else if (status2 == 1) {
                  urlResultMetric = ImsiKeyUrlResultMetric.getNumber(ImsiKeyUrlResultMetric.OVERRIDE_SUCCEEDED);
                } else if (status2 == 2) {
                  urlResultMetric = ImsiKeyUrlResultMetric.getNumber(ImsiKeyUrlResultMetric.OVERRIDE_FAILED);
                } else if (status2 == 3) {
                  urlResultMetric = ImsiKeyUrlResultMetric.getNumber(ImsiKeyUrlResultMetric.OVERRIDE_REJECTED);
                } else if (status2 == 4) {
                  urlResultMetric = ImsiKeyUrlResultMetric.getNumber(ImsiKeyUrlResultMetric.OVERRIDE_ERROR);
                } else if (status2 == 5) {
                  urlResultMetric = ImsiKeyUrlResultMetric.getNumber(ImsiKeyUrlResultMetric.NO_KEY_URL);
                } else {
                  throw new RuntimeException(null, null);
                }
                ProvisionerUtils.logProvisioningResult(oneTimeCfgVersion, carrierId, subId, profilesType, version, numNetworks, numPasspoints, numNetworkSuggestionsAdded, status, accmEnabled, urlResultMetric);
              }
              int source = profiles.source;
              // Only ACCM-sourced profiles are reported to the ACCM backend, and they carry the
              // result status whether or not provisioning succeeded.
              if (source == 0) {
                logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "provision", 242, "ProfilesProvisioner.java").log("provision(): Report the provisioning status to ACCM backend");
                backendReporter.saveProvisioningStatus(carrierId, subId, profiles.version, result.status, connectionManagerDetector);
              }
              // The new source and version are saved only on success; on failure nothing is
              // recorded here.
              if (result.status == 0) {
                logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "provision", 249, "ProfilesProvisioner.java").log("provision(): Provision succeeded!");
                store.saveCarrierInfo(subId, source, profiles.version);
              }
            }
          }
        }
        // -1 means no disable time is recorded. Any other value means offload was disabled while
        // the subscription was inactive and must be turned back on.
        if (store.getDisableOffloadTime(subId) == -1) {
          logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "enableOffloadIfDisabled", 325, "ProfilesProvisioner.java").log("enableOffloadIfDisabled(%d): offload is already enabled.", subId);
        } else {
          ProfilesProvisionerHelper helper2 = this.helper;
          enableOffload: {
            try {
              WifiManager wm = helper2.wifiManager;
              // Offload is enabled for both merged (true) and unmerged (false) carrier networks,
              // the second argument of setCarrierNetworkOffloadEnabled.
              wm.setCarrierNetworkOffloadEnabled(subId, true, true);
              wm.setCarrierNetworkOffloadEnabled(subId, false, true);
              ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "enableOffloadInFramework", 244, "ProfilesProvisionerHelper.java").log("enableOffloadInFramework(%d): setCarrierNetworkOffloadEnabled() succeeded.", subId);
            } catch (RuntimeException e2) {
              ProfilesProvisionerHelper.logger.atSevere().withCause(e2).withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "enableOffloadInFramework", 248, "ProfilesProvisionerHelper.java").log("enableOffloadInFramework(%d): setCarrierNetworkOffloadEnabled() failed", subId);
              break enableOffload;
            }
            // The disable time is cleared only after both enable calls succeed, and continue then
            // skips the warning. A failed clear keeps the time, so the enable runs again on the
            // next pass.
            if (store.clearDisableOffloadTime(subId)) {
              continue;
            }
          }
          logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleActiveSub", 150, "ProfilesProvisioner.java").log("enableOffload(%d): failed to enable the offload.", subId);
        }
      }
      ProvisionerStore store = this.store;
      // Subscriptions recorded in the store but absent from the active map count as inactive,
      // including ones skipped because their connection manager app is installed.
      ImmutableSet oldSubIds = store.getSubIds();
      // The active subIds are copied into a list so contains can test each stored subId against
      // them.
      List newSubIds = new ArrayList<>(activeSubIds.values());
      Iterator iterator3 = oldSubIds.iterator();
      while (iterator3.hasNext()) {
        Integer subIdValue = (Integer) iterator3.next();
        if (!newSubIds.contains(subIdValue)) {
          int subId = subIdValue;
          log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleInactiveSub", 167, "ProfilesProvisioner.java").log("----- Deprovision/disable for subId: %d -----", subId);
          // Source -1 means this subId was never recorded as provisioned, so there is nothing to
          // remove.
          if (store.getSource(subId) == -1) {
            log.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleInactiveSub", 170, "ProfilesProvisioner.java").log("DataSource is invalid. Seems not provisioned before. Ignore it.");
          } else {
            int carrierId = store.getCarrierId(subId);
            // With a stored carrier ID the suggestions are removed at once; the offload-disable
            // grace period applies only to entries without one.
            if (carrierId != -1) {
              deprovisionWithCarrierId(subId, carrierId);
            } else {
              long offloadDisableTime = store.getDisableOffloadTime(subId);
              // First pass for this inactive subId: offload is disabled for both merged and
              // unmerged networks and the time is recorded, while the suggestions stay for now.
              if (offloadDisableTime == -1) {
                ProfilesProvisionerHelper helper3 = this.helper;
                disableOffload: {
                  try {
                    WifiManager wm = helper3.wifiManager;
                    wm.setCarrierNetworkOffloadEnabled(subId, true, false);
                    wm.setCarrierNetworkOffloadEnabled(subId, false, false);
                    ProfilesProvisionerHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "disableOffloadInFramework", 258, "ProfilesProvisionerHelper.java").log("disableOffloadInFramework(%d): setCarrierNetworkOffloadEnabled() succeeded.", subId);
                  } catch (RuntimeException e3) {
                    ProfilesProvisionerHelper.logger.atSevere().withCause(e3).withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisionerHelper", "disableOffloadInFramework", 262, "ProfilesProvisionerHelper.java").log("disableOffloadInFramework(%d): setCarrierNetworkOffloadEnabled() failed", subId);
                    break disableOffload;
                  }
                  ProvisionerStore store2 = this.store;
                  long now = this.clock.now().toEpochMilli();
                  // The recorded time starts the retention clock that the branch below checks on
                  // later passes.
                  if (store2.prefs.edit().putLong(CompatUtils.appendIntSuffix(subId, "DisableOffloadTime_"), now).commit()) {
                    log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "disableOffload", 347, "ProfilesProvisioner.java").log("disableOffload(%d): setOffloadDisabledTime() succeeded.", subId);
                    continue;
                  }
                  log.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "disableOffload", 350, "ProfilesProvisioner.java").log("disableOffload(%d): setOffloadDisabledTime() failed.", subId);
                }
                // Reached when disabling offload or recording the time failed; the suggestions are
                // then removed at once instead of after the grace period.
                logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleInactiveSub", 182, "ProfilesProvisioner.java").log("disableOffload(%d): failed to disable the offload.", subId);
                deprovision(subId);
              } else if (this.clock.now().isAfter(Instant.ofEpochMilli(offloadDisableTime).plus(disabledRetention))) {
                // Offload has been disabled longer than the retention period.
                deprovision(subId);
                // The time is cleared after deprovision so the entry stops reaching this branch; a
                // failed clear is only logged.
                if (!this.store.clearDisableOffloadTime(subId)) {
                  log.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleInactiveSub", 191, "ProfilesProvisioner.java").log("clearOffloadDisabledTime(%d): failed to clear the offload time.", subId);
                }
              } else {
                log.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner", "handleInactiveSub", 195, "ProfilesProvisioner.java").log("Offload is disabled for a short time. Keep it disabled.");
              }
            }
          }
        }
      }
    }
  }

  /**
   * Static logger shared by every method here, including the deprovision pair. It is declared last
   * but initialized when the class loads, before any instance method runs.
   */
  public static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/provisioner/ProfilesProvisioner");
}
