/*
 * Reaper that does no reaping itself: each scheduleReap call logs and asks the task scheduler to
 * schedule work after the reap interval, using the context given at construction.
 */
package unnamed;

import android.content.Context;

/** Process reaper that hands the reap request to the task scheduler. */
public final class GwpProcessReaper implements Reaper {
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/GwpProcessReaper");

  private final TaskScheduler scheduler;
  private final Context context;

  public GwpProcessReaper(Context context, TaskScheduler scheduler) {
    this.context = context;
    this.scheduler = scheduler;
    logger.atInfo().log("GwpProcessReaper.constructor");
  }

  @Override
  public final void scheduleReap() {
    logger.atInfo().log("scheduleReap() is called");
    scheduler.scheduleWithDelay(context, ProcessReaperConstants.reapInterval);
  }
}
