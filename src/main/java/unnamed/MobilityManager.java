/*
 * Decides whether MobilityDetectionService should run, and starts or stops it. Checks run in a
 * fixed order: a feature flag, the activity recognition permission, the device mobility state
 * permission, then, on other manufacturers, a scan for other apps holding that permission. The
 * first failure logs a severe message and stops the service with its reason. Each outcome is also
 * recorded through PrefsHelper.logStatsEventBoolInt: false with the reason on stop, true with
 * ENABLED on start.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.google.android.apps.carrier.carrierwifi.mobility.MobilityDetectionService;

/**
 * A class to manage {@link MobilityDetectionService} to start and stop.
 */
public final class MobilityManager {

    private static final FluentLogger logger;
    private final Context context;
    final PrefsHelper mobilityStateStore;
    static {
        logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager");
    }

    public MobilityManager(Context context, PrefsHelper mobilityStateStore) {
        this.context = context;
        this.mobilityStateStore = mobilityStateStore;
    }

    /**
     * Records the disabled state with its reason, then asks the platform to stop the service.
     * Stopping a service that is not running has no effect, so every check can call this.
     */
    private final void stopMobilityDetectionService(int reason) {
        PrefsHelper.logStatsEventBoolInt(false, reason);
        Context context = this.context;
        Intent service = new Intent(context, MobilityDetectionService.class);
        context.stopService(service);
    }

    public final void startOrStopMobilityDetectionService() {
        LogRecordBuilder record;

        // The flag is read on each call, so a later call after the flag changes can start or stop
        // the service.
        if (!Flags.instance.get().mobilityDetection()) {
            record = logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "startOrStopMobilityDetectionService", 38, "MobilityManager.java");
            String msg = "Mobility detection is disabled by P/H flag.";

            record.log(msg);
            stopMobilityDetectionService(MobilityStateReason.DISABLED_BY_FLAG);
            return;
        }

        Context context = this.context;

        // Both permissions are checked against this app's own context; missing either one stops
        // the service with that permission's own reason.
        if (!PrefsHelper.isPermissionGranted(context, "android.permission.ACTIVITY_RECOGNITION")) {
            record = logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "startOrStopMobilityDetectionService", 43, "MobilityManager.java");
            String msg = "No activity recognition permission.";

            record.log(msg);
            stopMobilityDetectionService(MobilityStateReason.NO_ACTIVITY_RECOGNITION_PERMISSION);
            return;
        }
        if (!PrefsHelper.isPermissionGranted(context, "android.permission.WIFI_SET_DEVICE_MOBILITY_STATE")) {
            record = logger.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "startOrStopMobilityDetectionService", 48, "MobilityManager.java");
            String msg = "No wifi set device mobility state permission.";

            record.log(msg);
            stopMobilityDetectionService(MobilityStateReason.NO_MOBILITY_STATE_PERMISSION);
            return;
        }
        // The scan for other detection apps runs only when Build.MANUFACTURER differs, ignoring
        // case, from the name compared here; on a matching device it is skipped entirely.
        if (!"Google".equalsIgnoreCase(Build.MANUFACTURER)) {
            PackageManager packageManager = context.getPackageManager();
            String[] permissions = new String[]{"android.permission.WIFI_SET_DEVICE_MOBILITY_STATE"};
            int flag = 8192;

            // Walks packages holding the mobility state permission, skipping this app, shell-uid
            // packages and packages whose uid lookup fails. The first remaining package stops the
            // service with ANOTHER_DETECTION_APP; its log lines are attributed to
            // hasAnotherMobilityDetectionApp.
            for (PackageInfo next : packageManager.getPackagesHoldingPermissions(permissions, flag)) {
                String pkg = next.packageName;
                if (pkg.equals(context.getPackageName())) {
                    continue;
                }
                try {
                    int uid = packageManager.getPackageUid(pkg, 0);
                    // Packages running as the shell uid (2000) are not counted.
                    if (uid == 2000) {
                        continue;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    // A package whose uid cannot be found is logged with its name and is not
                    // counted.
                    LogRecordBuilder failure = logger.atWarning().withCause(e);
                    failure = failure.withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "hasAnotherMobilityDetectionApp", 95, "MobilityManager.java");
                    failure.log("Failed to get package uid for %s", pkg);
                    continue;
                }
                FluentLogger log1 = logger;
                LogRecordBuilder found = log1.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "hasAnotherMobilityDetectionApp", 99, "MobilityManager.java");
                String message1 = "There is another mobility detection app.";

                found.log(message1);
                record = log1.atSevere().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "startOrStopMobilityDetectionService", 55, "MobilityManager.java");
                String msg = "Another mobility detection app exists.";

                record.log(msg);
                stopMobilityDetectionService(MobilityStateReason.ANOTHER_DETECTION_APP);
                return;
            }
            // Reached only when no other package qualifies.
            logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/MobilityManager", "hasAnotherMobilityDetectionApp", 103,
                    "MobilityManager.java").log("There isn't any mobility detection app except GWP itself.");
        }
        // All checks passed, so the enabled state is recorded and the service started. Starting an
        // already running service delivers another start request to the same instance.
        PrefsHelper.logStatsEventBoolInt(true, MobilityStateReason.ENABLED);
        Context serviceContext = this.context;
        Intent serviceIntent = new Intent(serviceContext, MobilityDetectionService.class);
        serviceContext.startService(serviceIntent);
    }
}
