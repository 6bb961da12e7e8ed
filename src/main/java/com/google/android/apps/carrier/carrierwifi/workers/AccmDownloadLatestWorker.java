package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

/** A worker used to download the latest carrier connection manager app. */
public final class AccmDownloadLatestWorker extends ExpeditedWorker {

  public AccmDownloadLatestWorker(Context context, WorkerParameters params) {
    super(context, params);
  }

  @Override
  protected final int doWorkLiterally() {
    // Delegates entirely to the updater, passing true and returning its result code as this
    // worker's outcome.
    return updater.downloadLatestAccm(true);
  }
}
