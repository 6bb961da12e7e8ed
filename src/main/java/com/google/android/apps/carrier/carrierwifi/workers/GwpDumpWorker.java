/*
 * Background work that asks the dump manager for a dump and reports success whenever that call
 * returns.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.FluentLogger;
import unnamed.GwpDumpManager;

public final class GwpDumpWorker extends ExpeditedWorker {

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/GwpDumpWorker");
  private final GwpDumpManager gwpDumpManager;

  public GwpDumpWorker(
      Context context, WorkerParameters workerParams, GwpDumpManager gwpDumpManager) {
    super(context, workerParams);
    this.gwpDumpManager = gwpDumpManager;
  }

  @Override
  protected final int doWorkLiterally() {
    logger
        .atDebug()
        .withInjectedLogSite(
            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onGwpDump", 401,
            "WifiProfilesUpdater.java")
        .log("onGwpDump");
    gwpDumpManager.dump();
    // Fixed at 0, so ExpeditedWorker maps every normal return to success and WorkManager never
    // schedules a retry for this work.
    return 0;
  }
}
