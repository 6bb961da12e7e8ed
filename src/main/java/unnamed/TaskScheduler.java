package unnamed;

import android.content.Context;

import java.time.Duration;

/**
 * Enqueues the app's work; each event that provisions has its own method, and every call needs a
 * Context.
 */
public interface TaskScheduler {
   void provisionForDataSubscription(Context context);

   void provisionForPackageRemoval(Context context);

   void scheduleGwpDump(Context context);

   void provisionForNetworkSettingsReset(Context context);

   void scheduleProvisioning(Context context);

   void scheduleResetRequest(Context context);

   void scheduleProvisioningAndDeprovisioning(Context context);

   void scheduleWithDelay(Context context, Duration delay);

   void scheduleAccmDownload(Context context, boolean downloadLatest);

   void cancelAllWork(Context context);

   void scheduleAccmReport(Context context);
}
