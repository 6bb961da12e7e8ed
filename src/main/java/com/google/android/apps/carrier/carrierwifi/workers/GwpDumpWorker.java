package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import unnamed.WifiProfilesUpdater;

public final class GwpDumpWorker extends ExpeditedWorker {

  public GwpDumpWorker(
      Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  protected final int runJob() {
    WifiProfilesUpdater.log
        .atDebug()
        .withInjectedLogSite(
            "com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onGwpDump", 401,
            "WifiProfilesUpdater.java")
        .log("onGwpDump");
    // The dump's outcome is not checked, so this worker always reports success.
    profilesUpdater.gwpDumper.dump();
    return 0;
  }
}
