/*
 * Handles boot completion: it logs the call and, only when the updater's flags report enabled,
 * updates the profile manager with a false argument. It then initializes the profile manager and
 * runs the updater's general update, and returns 0.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.FluentLogger;

/** A worker used when the device boot completed. */
public final class BootCompletedWorker extends ExpeditedWorker {

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/BootCompletedWorker");

  public BootCompletedWorker(Context context, WorkerParameters params) {
    super(context, params);
  }

  @Override
  protected final int doWorkLiterally() {
    logger
            .atInfo()
            .withSite("com/google/android/apps/carrier/carrierwifi/workers/BootCompletedWorker", "doWorkLiterally", 20, "BootCompletedWorker.java")
            .log("BootCompletedWorker.doWork()");
    // Only the profile update is gated by the flag; initialization and the general update run on
    // every boot, after the gated update when it runs.
    if (updater.flags.isEnabled()) {
      updater.profileManager.update(updater.context, false);
    }
    updater.profileManager.initialize(updater.context);
    updater.update();
    return 0;
  }
}
