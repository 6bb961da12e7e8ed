package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public final class AccmDownloadWorker extends ExpeditedWorker {

  public AccmDownloadWorker(
      Context context, WorkerParameters workerParams) {
    super(context, workerParams);
  }

  @Override
  protected final int runJob() {
    // Passes false and returns the updater's code unchanged; doWork treats only 1 as failure.
    return profilesUpdater.onAccmDownload(false);
  }
}
