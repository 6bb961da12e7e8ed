/*
 * Decides whether the Wi-Fi scorer service should run, and starts or stops it. updateEnabledState
 * reads WifiScorerInfo and walks a chain of checks: feature flag, telephony, Wi-Fi mainline
 * module, OS, permissions, then the external-scorer policy. It stops with the first failing reason
 * or starts WifiScorerService with the START_SERVICE action. Every outcome except the
 * non-system-user exit is logged through PrefsHelper.logPackageStatsEvent.
 * setExternalScorerComponentsEnabled switches other scorer components on or off when the policy
 * asks.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerService;

import java.util.List;

public final class WifiScorerManager
{
  private static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerManager");
  private final Context context;
  private final PrefsHelper prefsHelper;
  
  public WifiScorerManager(Context context, PrefsHelper prefsHelper)
  {
    this.context = context;
    this.prefsHelper = prefsHelper;
  }
  
  // Returns true only if every listed component was switched successfully.
  static final boolean setExternalScorerComponentsEnabled(PackageManager packageManager, boolean enabled, List components)
  {
    // A null or empty list counts as failure, so the callers treat the switch as failed.
    if ((components == null) || (components.isEmpty())) {
      return false;
    }
    boolean allSucceeded = true;
    for (ScorerComponent component : (List<ScorerComponent>) components)
    {
      String packageName = component.packageName;
      String className = component.className;
      if ((!TextUtils.isEmpty(packageName)) && (!TextUtils.isEmpty(className))) {
        try
        {
          // PackageManager state 1 is COMPONENT_ENABLED_STATE_ENABLED and 2 is
          // COMPONENT_ENABLED_STATE_DISABLED. Flags 0 leaves DONT_KILL_APP unset.
          packageManager.setComponentEnabledSetting(new ComponentName(packageName, className), true != enabled ? 2 : 1, 0);
          continue;
        }
        catch (RuntimeException e)
        {
          logger.atWarning().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerManager", "setExternalScorerComponentsEnabled", 221, "WifiScorerManager.java").log("Failed to set component enabled=%s packageName=%s className=%s %s", true != enabled ? "disabled" : "enabled", packageName, className, e);
        }
      } else {
        logger.atWarning().withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerManager", "setExternalScorerComponentsEnabled", 209, "WifiScorerManager.java").log(" pkg or cls is empty. Exit!");
      }
      // Reached for empty names and for thrown errors. The loop still tries the remaining
      // components, so three components with one failure are all attempted and the method returns
      // false.
      allSucceeded = false;
    }
    return allSucceeded;
  }
  
  public final void updateEnabledState()
  {
    Context context = this.context;
    if (!CarrierUtils.isSystemUser(context))
    {
      // A non-system user returns without logging an event or stopping the service.
      logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiScorerManager", "updateEnabledState", 62, "WifiScorerManager.java").log("Not system user. Exit!");
      return;
    }
    WifiScorerInfo conditions = WifiScorerInfo.create(context, 3000L);
    if (conditions.featureEnablePhFlag)
    {
      if (conditions.hasTelephonyFeature)
      {
        if (conditions.hasRequiredWifiMainlineModule)
        {
          if (conditions.hasRequiredAndroidOs)
          {
            // The extra permission is required only on the latest SDK level.
            if (conditions.hasWifiUpdateUsabilityStatsScorePermission && conditions.hasInteractAcrossUsersPermission && conditions.hasManageWifiNetworkSelectionPermission && conditions.hasLocationHardwarePermission && (!SdkLevels.isAtLeastLatest() || conditions.hasChangeComponentEnabledStatePermission))
            {
              // With replacement enabled, only another external scorer stops the service.
              // Otherwise execution continues to the start path.
              if (conditions.enableToReplaceAospScorerPhFlag)
              {
                if (conditions.hasAnotherExternalScorer)
                {
                  stopScorer(ScorerReason.EXTERNAL_SCORER_PRESENT, conditions);
                  return;
                }
              }
              else if (!"samsung".equalsIgnoreCase(Build.MANUFACTURER) && !"sony".equalsIgnoreCase(Build.MANUFACTURER) && !conditions.hasAnotherExternalScorer)
              {
                // On other manufacturers with no external scorer, the service runs only when the
                // resource overlay force-enables it.
                if (!conditions.mlScorerForceEnableResourceOverlay)
                {
                  stopScorer(ScorerReason.SCORER_NOT_ALLOWED, conditions);
                  return;
                }
              }
              else
              {
                // The policy decides how to deal with the external scorer components.
                DeviceAdapterList policy = conditions.replaceExternalScorerPhFlag;
                // A mode number that fromNumber doesn't recognize, which it returns as 0, becomes
                // UNRECOGNIZED. The index is that mode minus one.
                int action = ReplacementMode.fromNumber(policy.mode);
                if (action == 0) {
                  action = ReplacementMode.UNRECOGNIZED;
                }
                if (action == 0) {
                  throw null;
                }
                int actionIndex = action - 1;
                // Index 1 starts the service with components untouched. Index 2 disables the
                // listed components and starts only if all succeed. Index 4 enables them and stops
                // with EXTERNAL_SCORER_KEPT on success, or ENABLE_EXTERNAL_FAILED on failure. Any
                // other index stops with EXTERNAL_SCORER_KEPT.
                if (actionIndex != 1)
                {
                  if (actionIndex != 2)
                  {
                    if (actionIndex != 4 || setExternalScorerComponentsEnabled(context.getPackageManager(), true, policy.entries))
                    {
                      stopScorer(ScorerReason.EXTERNAL_SCORER_KEPT, conditions);
                      return;
                    }
                    stopScorer(ScorerReason.ENABLE_EXTERNAL_FAILED, conditions);
                    return;
                  }
                  if (!setExternalScorerComponentsEnabled(context.getPackageManager(), false, policy.entries))
                  {
                    stopScorer(ScorerReason.DISABLE_EXTERNAL_FAILED, conditions);
                    return;
                  }
                }
              }
              // The start path is also reached when replacement is enabled and no external scorer
              // exists, and when the overlay forces the scorer on.
              PrefsHelper.logPackageStatsEvent(true, ScorerReason.STARTED, conditions);
              Intent intent = new Intent(context, WifiScorerService.class);
              intent.setAction("com.google.android.apps.carrier.carrierwifi.wifiscorer.START_SERVICE");
              context.startService(intent);
              return;
            }
            // Fails if any required permission is missing. The component-state permission is
            // demanded only on the latest SDK level.
            stopScorer(ScorerReason.PERMISSION_MISSING, conditions);
            return;
          }
          stopScorer(ScorerReason.API_UNAVAILABLE, conditions);
          return;
        }
        stopScorer(ScorerReason.DEVICE_UNSUPPORTED, conditions);
        return;
      }
      stopScorer(ScorerReason.CARRIER_DISABLED, conditions);
      return;
    }
    stopScorer(ScorerReason.FEATURE_DISABLED, conditions);
  }
  
  /**
   * Logs the stop reason before calling stopService. On a service that isn't running, stopService
   * just returns false.
   */
  public final void stopScorer(int reason, WifiScorerInfo conditions)
  {
    PrefsHelper.logPackageStatsEvent(false, reason, conditions);
    Context context = this.context;
    context.stopService(new Intent(context, WifiScorerService.class));
  }
}
