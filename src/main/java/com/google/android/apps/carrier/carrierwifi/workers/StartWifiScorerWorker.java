/*
 * Starts the WifiScorer by sending an explicit broadcast to WifiScorerReceiver with the
 * start-wifi-scorer action, then returns 0 without waiting for the receiver.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.content.Intent;

import androidx.work.WorkerParameters;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerReceiver;

import unnamed.LogRecordBuilder;
import unnamed.FluentLogger;

/** Worker that starts the WifiScorer-related logics. */
public final class StartWifiScorerWorker extends ExpeditedWorker {

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/StartWifiScorerWorker");

  public StartWifiScorerWorker(
      Context context,
      WorkerParameters workerParams) {
    super(context, workerParams);
  }

  /**
   * Nothing here waits on the receiver; the returned 0 means only that the broadcast was handed to
   * sendBroadcast.
   */
  @Override
  protected int doWorkLiterally() {
    logger.atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/workers/StartWifiScorerWorker",
                    "doWorkLiterally",
                    23,
                    "StartWifiScorerWorker.java")
        .log("StartWifiScorerWorker.doWork()");

    // WifiScorer starts with sending an intent to WifiScorerReceiver.
    Context context = appContext;
    // Naming the receiver class makes the broadcast explicit, so it is delivered to that component
    // only.
    Intent intent = new Intent(context, WifiScorerReceiver.class);
    intent.setAction("com.google.android.apps.carrier.carrierwifi.wifiscorer.ACTION_START_WIFI_SCORER");
    context.sendBroadcast(intent);
    return 0;
  }
}
