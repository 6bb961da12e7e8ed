package unnamed;

import android.content.Context;

import java.time.Duration;

/**
 * Each schedule/cancel pair acts on one kind of periodic work, and every call needs a Context.
 */
public interface TaskScheduler {
   void cancelHeartbeat(Context context);

   void cancelRescan(Context context);

   void cancelUpdates(Context context);

   void resetSchedule(Context context);

   void scheduleHeartbeat(Context context);

   void scheduleRescan(Context context);

   void scheduleUpdates(Context context);

   void scheduleWithDelay(Context context, Duration delay);

   void setMonitoringEnabled(Context context, boolean enabled);

   void startMonitoring(Context context);

   void stopMonitoring(Context context);
}
