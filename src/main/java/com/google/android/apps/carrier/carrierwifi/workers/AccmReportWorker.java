/*
 * Background work that sends the provisioning statuses through the report manager and asks
 * WorkManager to retry when that report fails.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.AccmReportManager;
import unnamed.FluentLogger;

public final class AccmReportWorker extends ExpeditedWorker {

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/AccmReportWorker");
  /**
   * Supplied through the constructor; it is the only collaborator doWorkLiterally calls.
   */
  private final AccmReportManager accmReportManager;

  public AccmReportWorker(
      Context context, WorkerParameters workerParams, AccmReportManager accmReportManager) {
    super(context, workerParams);
    this.accmReportManager = accmReportManager;
  }

  /**
   * Called by ExpeditedWorker.doWork, which Worker runs on a background thread; each run makes one
   * report attempt with no retry loop of its own.
   */
  @Override
  protected final int doWorkLiterally() {
    logger
        .atDebug()
        .withInjectedLogSite(
            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onAccmReport", 393,
            "WifiProfilesUpdater.java")
        .log("onAccmReport");
    // A failed report maps to 1, which doWork turns into a retry. A successful report maps to
    // 0.
    return accmReportManager.reportProvisioningStatuses() ? 0 : 1;
  }
}
