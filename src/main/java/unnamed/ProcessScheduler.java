/*
 * Scheduling operations that each take a Context: rescheduling, scheduling and cancelling jobs,
 * alarms and intents, stopping jobs, and enabling or disabling scheduling. ProcessReaper uses
 * scheduleWithDelay.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

import java.time.Duration;

public interface ProcessScheduler{

    void rescheduleAll(Context context);

    void startIntent(Context context, Intent intent);

    void setEnabled(Context context, boolean enabled);

    void scheduleWithDelay(Context context, Duration delay);

    void scheduleAlarm(Context context);

    void cancelJobs(Context context);

    void cancelAlarms(Context context);

    void stopJobs(Context context);

    void scheduleIntent(Context context, Intent intent);

    void cancelIntent(Context context, Intent intent);

    void scheduleJob(Context context, PersistableBundle bundle);

}
