package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.WifiProfilesUpdater;

public final class AccmReportWorker extends ExpeditedWorker {

  public AccmReportWorker(
      Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  protected final int runJob() {
    WifiProfilesUpdater.log
        .atDebug()
        .withInjectedLogSite(
            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onAccmReport", 393,
            "WifiProfilesUpdater.java")
        .log("onAccmReport");
    // A failed report maps to 1, which doWork turns into WorkFailure. A successful report maps to
    // 0.
    return profilesUpdater.accmReporter.report() ? 0 : 1;
  }
}
