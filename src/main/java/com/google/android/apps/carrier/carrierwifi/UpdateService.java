/*
 * Runs carrier Wi-Fi profile work as a JobService. scheduleJob turns a job type into a JobInfo
 * whose id is that type, and onStartJob maps each id to a runnable posted on a private
 * HandlerThread. The runnable ends its job through finishJob. handleCarrierConfigChanged compares
 * the slot's previous carrier id, sub id and stored profile version with a new carrier config and
 * clears the old profiles when one differs or the version rises. It then calls
 * trySetNetworkConfigurations, which may skip the install for multi-SIM or carrier-app reasons, or
 * add network suggestions and Passpoint configurations. Only when adding succeeds does it record
 * the slot's carrier, sub and profile data in shared preferences. The context and handler fields
 * are set in onCreate, so these methods rely on onCreate having run.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.hotspot2.PasspointConfiguration;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.PersistableBundle;
import android.preference.PreferenceManager;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;
import android.text.TextUtils;

import java.util.Optional;
import java.util.stream.Collectors;

import java.util.Collection;
import java.util.List;

import unnamed.RegularImmutableSet;
import unnamed.CarrierConfigStore;
import unnamed.FluentLogger;
import unnamed.ConfigUtils;
import unnamed.Features;
import unnamed.ImmutableList;
import unnamed.ImmutableListBuilder;
import unnamed.ImmutableSet;
import unnamed.JobRunnable;
import unnamed.JobTypes;
import unnamed.NetworkProfileParser;
import unnamed.PackageJobRunnable;
import unnamed.ParserFunction;
import unnamed.PasspointProfileParser;
import unnamed.ProfileFunctions;
import unnamed.ProfilePredicates;
import unnamed.SubscriptionConfig;
import unnamed.UpdateJobRunnable;
import unnamed.WifiManagerHelper;
import unnamed.WifiUtil;

public class UpdateService extends JobService {
    public static final FluentLogger logger =
            FluentLogger.forClass("com/google/android/apps/carrier/carrierwifi/UpdateService");
    public Context context;
    Handler handler;
    private HandlerThread handlerThread;

    /**
     * Schedules a job of the given type, with the optional PersistableBundle as the JobInfo's extras.
     * @param context
     * @param type  The job type.
     * @param extra Bundle can be used to store the additional information.
     */
    public static void scheduleJob(Context context, int type, Optional<PersistableBundle> extra) {
        // JobTypes.NAMES is indexed by type, so a type outside that array throws
        // ArrayIndexOutOfBoundsException before anything is scheduled.
        logger.atInfo().log("scheduleJob: job=%s", JobTypes.NAMES[type]);
        ComponentName name = new ComponentName(context, UpdateService.class);
        // The job type is used as the job id.
        JobInfo.Builder builder = new JobInfo.Builder(type, name);
        // The device needs to have available space on internal storage for job to begin.
        builder.setRequiresStorageNotLow(true);
        // Run the job within one second.
        builder.setOverrideDeadline(1000L);
        if (extra.isPresent()) {
            builder.setExtras(extra.get());
        }
        // Schedule the job.
        WifiUtil.schedule(context, builder);
    }

    /**
     * Schedules job type 0 with the PersistableBundle as the JobInfo's extras.
     * @param context
     * @param extra Bundle can be used to store the additional information.
     */
    static void scheduleDefaultJob(Context context, PersistableBundle extra) {
        // Job id 0 is dispatched by onStartJob to a JobRunnable with code 10.
        scheduleJob(context, 0, Optional.of(extra));
    }

    /** Handles the carrier configuration change intent which indicates carrier config is changed. */
    public final void handleCarrierConfigChanged(int subId, int carrierId, int slotIndex,
            Optional<PersistableBundle> config) {
        logger.atInfo().log("handleCarrierConfigChanged: slotIndex=%d subId=%d carrierId=%d", slotIndex,
                subId, carrierId);

        // A missing config or missing key both give -1, so the version comparison below can only
        // be won by a config carrying a real version.
        int newProfilesVersion =
                (config.isPresent()) ? config.get().getInt(
                        "wifi.carrier_profiles_version_int", -1) : -1;
        int oldCarrierId = CarrierConfigStore.carrierIdForSlot(this, slotIndex);
        SharedPreferences sharedPref = PreferenceManager.getDefaultSharedPreferences(this);
        // The sub id recorded for this slot by the last successful install, or -1 if none was
        // recorded.
        int oldSubId = sharedPref.getInt("sub_in_slot" + slotIndex, -1);
        CarrierConfigStore store = ConfigUtils.storeForCarrier(this, oldCarrierId);
        int oldProfilesVersion = store.profilesVersion();
        // Reinstalls when the carrier or sub changed, or when the new version is strictly higher.
        // For example, stored version 3 with incoming 3 for the same carrier and sub does nothing,
        // while incoming 4 triggers a reinstall.
        if (oldCarrierId != carrierId || oldSubId != subId || newProfilesVersion > oldProfilesVersion) {
            // Profiles are cleared only if the old carrier's store holds a valid version, that is,
            // something was installed before.
            if (WifiUtil.isValidProfileVersion(oldProfilesVersion)) {
                logger.atInfo().log("clear wifi profile for %d", slotIndex);
                WifiUtil.clearProfiles(context, store, slotIndex);
            }
            trySetNetworkConfigurations(carrierId, slotIndex, subId, config);
            int totalSlots = SubscriptionConfig.slotCount(context);
            // A slot left with no subscription (-1 carrier and sub) on a multi-slot device may
            // leave another slot of the same carrier without installed profiles. The loop
            // reinstalls for such a slot.
            if (totalSlots > 1 && carrierId == -1 && subId == -1) {
                // The slot has no subscription now: look for profiles of other slots.
                for (int index = 0; index < totalSlots; index++) {
                    int sub = SubscriptionConfig.subIdForSlot(context, index);
                    // Skips invalid sub ids and the sub that previously occupied this slot.
                    if (SubscriptionManager.isValidSubscriptionId(sub) && sub != oldSubId) {
                        Optional<SubscriptionConfig> subConfig =
                                SubscriptionConfig.forSubId(context, sub);
                        if (subConfig.isPresent()
                                && subConfig.get().carrierId() == oldCarrierId) {
                            // Install profile from another sim slot if both sims are from
                            // same carrier.
                            logger.atInfo().log("Install profiles for another SIM from same carrier:"
                                    + " %d", oldCarrierId);
                            // The recursive call passes oldCarrierId rather than -1. Whenever
                            // oldCarrierId is a real id, the inner call cannot re-enter this
                            // branch.
                            handleCarrierConfigChanged(
                                    sub, oldCarrierId, index, subConfig.get().config());
                        }
                    }
                }
            }
        }
    }

    /**
     * On devices with several slots and SIM based profiles, it clears the wifi profiles of the
     * non-data subs of the carrier, and ignores the request if another data sub is from that carrier.
     * Otherwise it installs the carrier's wifi profiles.
     */
    public final void trySetNetworkConfigurations(int carrierId, int slotIndex, int subId,
            Optional<PersistableBundle> config) {
        int totalSlots = SubscriptionConfig.slotCount(this.context);
        // On single-slot devices the SIM-based and data-sub check is skipped entirely, and
        // installation proceeds directly.
        if (totalSlots > 1) {
            // Only SIM based profiles depend on which sub is used for data.
            boolean simBased = false;
            if (config.isEmpty()) {
                WifiUtil.logger.atInfo().log("CarrierConfig is not present, it is not SIM based.");
            } else {
                String[] networkProfileArray =
                        config.get().getStringArray("wifi.network_profiles_string_array");
                // A missing network profile array is treated as an empty set.
                ImmutableSet networkProfiles = RegularImmutableSet.EMPTY;
                if (networkProfileArray != null) {
                    networkProfiles = ImmutableSet.copyOf(networkProfileArray);
                }
                Optional<NetworkProfileParser> networkParser = NetworkProfileParser.create();
                ImmutableList networkConfigs = ImmutableList.of();
                if (networkParser.isPresent()) {
                    NetworkProfileParser parser = networkParser.get();
                    // Each profile string is parsed; only results carrying a network config are
                    // kept and unwrapped. If no parser can be created, the list stays empty and
                    // contributes no SIM-based match.
                    networkConfigs = ImmutableList.copyOf((Collection) networkProfiles.stream()
                            .map(new ParserFunction(parser, 7))
                            .filter(ProfilePredicates.HAS_NETWORK_CONFIG)
                            .map(ProfileFunctions.UNWRAP_NETWORK_CONFIG)
                            .collect(Collectors.toList()));
                }
                simBased = networkConfigs.stream()
                        .anyMatch(ProfilePredicates.NETWORK_IS_SIM_BASED);
                // Passpoint profiles are parsed only when no plain network profile was already
                // found SIM based.
                if (!simBased) {
                    Optional<PasspointProfileParser> passpointParser = PasspointProfileParser.create();
                    ImmutableList passpointConfigs = ImmutableList.of();
                    if (passpointParser.isPresent()) {
                        PasspointProfileParser parser = passpointParser.get();
                        passpointConfigs = ImmutableList.copyOf((Collection) (WifiUtil.passpointProfiles(config.get())).stream()
                                .map(new ParserFunction(parser, 3))
                                .filter(ProfilePredicates.HAS_PASSPOINT_CONFIG)
                                .map(ProfileFunctions.UNWRAP_PASSPOINT_CONFIG)
                                .collect(Collectors.toList()));
                    }
                    simBased = passpointConfigs.stream()
                            .anyMatch(ProfilePredicates.PASSPOINT_IS_SIM_BASED);
                }
            }
            if (simBased) {
                // Lists other active subs of the same carrier, excluding the sub being installed.
                List<SubscriptionInfo> otherSubs = getOtherActiveSubsForCarrier(carrierId, subId);
                // Short-circuiting means containsDefaultDataSub, which also clears profiles of
                // non-data subs, runs only when such subs exist. Returning here skips installation
                // and leaves the preferences untouched.
                if (!otherSubs.isEmpty() && containsDefaultDataSub(otherSubs)) {
                    logger.atInfo().log("ignore, there is another data sub from carrier: %d", carrierId);
                    return;
                }
            }
        }

        // 2: carrier manager app installed, 1: its installation has to be monitored.
        int installationStatus = WifiUtil.carrierAppStatus(this.context, config);
        // A carrier app reported as installed stops the method before the config is even checked.
        if (installationStatus == 2) {
            logger.atInfo().log("carrier manager app installed, ignore");
            return;
        } else if (installationStatus == 1) {
            logger.atInfo().log("monitor the app installation");
            MonitorService.logger.atInfo().log("scheduleJob: job=%s", JobTypes.NAMES[3]);
            ComponentName name = new ComponentName(this.context, MonitorService.class);
            JobInfo.Builder builder = new JobInfo.Builder(3, name);
            builder.setRequiresStorageNotLow(true);
            builder.setRequiresCharging(true);
            WifiUtil.schedule(this.context, builder);
        }

        // The config's presence is checked only after the carrier app status, since that status is
        // computed from the Optional as given.
        if (config.isEmpty()) {
            WifiUtil.logger.atInfo().log("CarrierConfigs is not present, ignore.");
            return;
        }
        if (!WifiUtil.isValidProfileVersion(
                config.get().getInt("wifi.carrier_profiles_version_int", -1))) {
            WifiUtil.logger.atInfo().log("Not valid profile version, ignore");
            return;
        }
        boolean added;
        // With Passpoint suggestion support, network and Passpoint suggestions are added together
        // in one call. Otherwise network suggestions are added first, and Passpoint configurations
        // are added through WifiManager only if that succeeds.
        if (Features.supportsPasspointSuggestions()) {
            PersistableBundle bundle = config.get();
            String[] networkProfiles = bundle.getStringArray("wifi.network_profiles_string_array");
            ImmutableList networkSuggestions = WifiUtil.networkSuggestions(
                    networkProfiles != null && networkProfiles.length > 0
                            ? ImmutableSet.copyOf(networkProfiles) : RegularImmutableSet.EMPTY,
                    SubscriptionConfig.forSubId(this.context, subId));
            ImmutableList passpointSuggestions = WifiUtil.passpointSuggestions(
                    WifiUtil.passpointProfiles(bundle), SubscriptionConfig.forSubId(this.context, subId));
            WifiUtil.logger.atInfo().log("add wifi network suggestions.");
            ImmutableListBuilder suggestions = new ImmutableListBuilder();
            suggestions.addAll(networkSuggestions);
            suggestions.addAll(passpointSuggestions);
            // The outcome of addSuggestions alone decides whether the slot state gets recorded.
            added = WifiUtil.addSuggestions(this.context, suggestions.build(), carrierId);
        } else {
            String[] networkProfiles =
                    config.get().getStringArray("wifi.network_profiles_string_array");
            ImmutableList networkSuggestions = WifiUtil.networkSuggestions(
                    networkProfiles != null && networkProfiles.length > 0
                            ? ImmutableSet.copyOf(networkProfiles) : RegularImmutableSet.EMPTY,
                    SubscriptionConfig.forSubId(this.context, subId));
            WifiUtil.logger.atInfo().log("add wifi network suggestions.");
            added = WifiUtil.addSuggestions(this.context, networkSuggestions, carrierId);
            if (added) {
                List passpointConfigurations = WifiUtil.passpointConfigurations(
                        WifiUtil.passpointProfiles(config.get()),
                        SubscriptionConfig.forSubId(this.context, subId));
                int size = passpointConfigurations.size();
                boolean allAdded = true;
                for (int index = 0; index < size; index++) {
                    PasspointConfiguration configuration =
                            (PasspointConfiguration) passpointConfigurations.get(index);
                    WifiManagerHelper helper = WifiManagerHelper.getInstance(this.context);
                    // Each configuration is tried independently: an IllegalArgumentException is
                    // logged and the loop continues with the rest.
                    try {
                        helper.wifiManager.addOrUpdatePasspointConfiguration(configuration);
                    } catch (IllegalArgumentException e) {
                        WifiManagerHelper.logger.atWarning().withCause(e).log(
                                "failed to add PasspointConfiguration for %s",
                                configuration.getHomeSp().getFqdn());
                        WifiUtil.logger.atWarning().log(
                                "failed to add the passpoint configuration for %s from carrier %d",
                                configuration.getHomeSp().getFqdn(), carrierId);
                        allAdded = false;
                        continue;
                    }
                    WifiUtil.logger.atInfo().log(
                            "successfully added the passpoint configuration for %s from carrier %d",
                            configuration.getHomeSp().getFqdn(), carrierId);
                }
                // Any failed Passpoint configuration returns before anything is saved. The next
                // handleCarrierConfigChanged for this slot therefore still compares against the
                // previously stored carrier, sub and version.
                if (!allAdded) {
                    return;
                }
            }
        }
        // Records the slot's state; the sub id under "sub_in_slot" plus the slot index is what
        // handleCarrierConfigChanged later reads as oldSubId.
        if (added) {
            SharedPreferences.Editor editor =
                    PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            editor.putInt("carrierName" + slotIndex, carrierId);
            // commit writes synchronously, so the values are on disk before the next job reads
            // them.
            editor.commit();
            SharedPreferences.Editor slotEditor =
                    PreferenceManager.getDefaultSharedPreferences(this.context).edit();
            slotEditor.putInt("sub_in_slot" + slotIndex, subId);
            slotEditor.commit();
            CarrierConfigStore store = ConfigUtils.storeForCarrier(this.context, carrierId);
            PersistableBundle bundle = config.get();
            int profilesVersion = bundle.getInt("wifi.carrier_profiles_version_int", -1);
            // The per-carrier store takes the profile data under keys built by prefixedKey. The
            // network array is written only when non-empty, the Passpoint array when non-null, and
            // the package name when present.
            SharedPreferences.Editor storeEditor = ((SharedPreferences) store.preferences).edit();
            storeEditor.putInt(store.prefixedKey("wifi.carrier_profiles_version_int"), profilesVersion);
            String[] networkProfiles = bundle.getStringArray("wifi.network_profiles_string_array");
            if (networkProfiles != null && networkProfiles.length > 0) {
                storeEditor.putStringSet(store.prefixedKey("wifi.network_profiles_string_array"),
                        ConfigUtils.toSet(networkProfiles));
            }
            String[] passpointProfiles = bundle.getStringArray("wifi.passpoint_profiles_string_array");
            if (passpointProfiles != null) {
                storeEditor.putStringSet(store.prefixedKey("wifi.passpoint_profiles_string_array"),
                        ConfigUtils.toSet(passpointProfiles));
            }
            String packageName = bundle.getString("wifi.carrier_connection_manager_package_string");
            if (packageName != null) {
                storeEditor.putString(
                        store.prefixedKey("wifi.carrier_connection_manager_package_string"), packageName);
            }
            storeEditor.commit();
        }
    }

    /**
     * Collects the active subs whose carrier id matches and whose sub id differs from subId. For
     * example, with subs 1 and 2 of carrier 5 and subId 1, it returns only sub 2. A null active
     * list from SubscriptionManager yields an empty list.
     */
    private List<SubscriptionInfo> getOtherActiveSubsForCarrier(int carrierId, int subId) {
        final SubscriptionManager subscriptionManager =
                (SubscriptionManager) this.context.getSystemService(
                        Context.TELEPHONY_SUBSCRIPTION_SERVICE);
        ImmutableListBuilder otherActiveSubs = ImmutableList.builder();
        List<SubscriptionInfo> activeSubscriptionInfoList =
                subscriptionManager.getActiveSubscriptionInfoList();
        if (activeSubscriptionInfoList == null) {
            return ImmutableList.of();
        }
        for (SubscriptionInfo subscriptionInfo : activeSubscriptionInfoList) {
            if (subscriptionInfo.getSubscriptionId() == subId) {
                continue;
            }
            if (subscriptionInfo.getCarrierId() == carrierId) {
                otherActiveSubs.add(subscriptionInfo);
            }
        }
        return otherActiveSubs.build();
    }

    /** Clears the wifi configuration of every non-data sub and tells if the data sub is listed. */
    private boolean containsDefaultDataSub(List<SubscriptionInfo> subscriptionInfos) {
        // The loop does not stop at the first match, so every non-data sub is cleared even after
        // the default data sub is found. Each one uses the store of the carrier recorded for its
        // own slot.
        int defaultDataId = SubscriptionManager.getDefaultDataSubscriptionId();
        boolean foundDefaultDataSub = false;
        for (int index = 0; index < subscriptionInfos.size(); ++index) {
            SubscriptionInfo info = subscriptionInfos.get(index);
            if (defaultDataId == info.getSubscriptionId()) {
                foundDefaultDataSub = true;
            } else {
                logger.atInfo().log("clear non-data sub wifi configuration");
                WifiUtil.clearProfiles(
                        this.context, ConfigUtils.storeForCarrier(this.context,
                                CarrierConfigStore.carrierIdForSlot(
                                        context, info.getSimSlotIndex())), info.getSimSlotIndex());
            }
        }
        return foundDefaultDataSub;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        logger.atInfo().log("onCreate: UpdateService");
        // Start up the thread running the service.  Note that we create a
        // separate thread because the service normally runs in the process's
        // main thread, which we don't want to block.
        handlerThread = new HandlerThread("UpdateServiceThread");
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        // The application context is kept for the job code that runs on the handler thread.
        context = getApplicationContext();
    }

    @Override
    public final void onDestroy() {
        logger.atInfo().log("onDestroy()");
        // quitSafely lets messages already due run before the looper stops, but drops delayed
        // ones.
        handlerThread.quitSafely();
    }

    /**
     * Returning true tells JobScheduler that work continues on the handler thread and must later
     * be ended with jobFinished through finishJob. Returning false ends the job at once, which
     * happens for unlisted ids and for package jobs without a package name.
     */
    @Override
    public final boolean onStartJob(JobParameters params) {
        int jobId = params.getJobId();
        logger.atInfo().log("onStartJob - job: %d", jobId);
        switch (jobId) {
            case 0:
                handler.post(new JobRunnable(this, params, 10));
                return true;
            case 1:
                // Jobs 1 and 2 both need a non-empty "package_name" extra; the value is handed to
                // a PackageJobRunnable with code 2 or 3.
                String appName = params.getExtras().getString("package_name", "");
                if (TextUtils.isEmpty(appName)) {
                    logger.atInfo().log("Added app package name is empty");
                    return false;
                }
                handler.post(new PackageJobRunnable(this, appName, params, 2));
                return true;
            case 2:
                String removedAppName = params.getExtras().getString("package_name", "");
                if (TextUtils.isEmpty(removedAppName)) {
                    logger.atInfo().log("Added app package name is empty");
                    return false;
                }
                handler.post(new PackageJobRunnable(this, removedAppName, params, 3));
                return true;
            case 4:
                handler.post(new JobRunnable(this, params, 11));
                return true;
            case 5:
                handler.post(new UpdateJobRunnable(this, params));
                return true;
            default:
                return false;
        }
    }

    @Override
    public final boolean onStopJob(JobParameters params) {
        logger.atInfo().log("onStopJob - jobId: %d", params.getJobId());
        // Returning false means JobScheduler will not reschedule a stopped job, and runnables
        // already posted to the handler are not removed here.
        return false;
    }

    /**
     * Completes a job that onStartJob accepted; reschedule false means the job is not retried
     * after it finishes.
     */
    public final void finishJob(JobParameters jobParameters) {
        logger.atInfo().log("doneHandling - job: %d", jobParameters.getJobId());
        jobFinished(jobParameters, /*reschedule=*/ false);
    }
}
