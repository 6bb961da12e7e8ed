/*
 * Starts mobility detection by sending an explicit broadcast to MobilityReceiver with the
 * start-mobility-detection action, then returns 0 without waiting for the receiver.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkerParameters;

import com.google.android.apps.carrier.carrierwifi.mobility.MobilityReceiver;

import unnamed.LogRecordBuilder;
import unnamed.FluentLogger;

/** Worker that starts the mobility detection-related logics. */
public final class StartMobilityDetectionWorker extends ExpeditedWorker {

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/StartMobilityDetectionWorker");

  public StartMobilityDetectionWorker(
      Context context,
      WorkerParameters workerParams) {
    super(context, workerParams);
  }

  /**
   * The broadcast is fire-and-forget, so returning 0 reflects only that sendBroadcast was called,
   * not that detection actually began.
   */
  @Override
  protected int doWorkLiterally() {
    logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/StartMobilityDetectionWorker",
                    "doWorkLiterally",
                    23,
                    "StartMobilityDetectionWorker.java")
        .log("StartMobilityDetectionWorker.doWork()");

    // The mobility detection starts with sending an intent to MobilityReceiver.
    Context context = appContext;
    // Naming the receiver class makes the broadcast explicit, so it goes to that one component.
    Intent intent = new Intent(context, MobilityReceiver.class);
    intent.setAction("com.google.android.apps.carrier.carrierwifi.mobility.ACTION_START_MOBILITY_DETECTION");
    context.sendBroadcast(intent);
    return 0;
  }
}
