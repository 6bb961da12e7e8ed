/*
 * Reaper that, on each scheduleReap call, asks its ProcessScheduler to schedule work for its
 * context after ProcessReaperConstants.reapInterval, which is five minutes. It logs construction
 * and each call at debug level.
 */
package unnamed;

import android.content.Context;

public final class ProcessReaper implements Reaper {
  private static final FluentLogger logger = FluentLogger.create("com/google/android/apps/carrier/carrierwifi/GwpProcessReaper");

  private final Context context;
  private final ProcessScheduler scheduler;

  public ProcessReaper(Context context, ProcessScheduler scheduler) {
    this.context = context;
    this.scheduler = scheduler;
    logger
        .atDebug()
        .withSourceLocation("com/google/android/apps/carrier/carrierwifi/GwpProcessReaper", "<init>", 22, "GwpProcessReaper.java")
        .log("GwpProcessReaper.constructor");
  }

  @Override
  public void scheduleReap() {
    logger
        .atDebug()
        .withSourceLocation("com/google/android/apps/carrier/carrierwifi/GwpProcessReaper", "scheduleReap", 27, "GwpProcessReaper.java")
        .log("scheduleReap() is called");
    // Each call schedules anew; nothing here checks for an earlier pending schedule.
    scheduler.scheduleWithDelay(context, ProcessReaperConstants.reapInterval);
  }

}
