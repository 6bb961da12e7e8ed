package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.JobStoreImpl;
import unnamed.ProcessScheduler;
import unnamed.WifiProfilesUpdater;
import unnamed.WorkFailure;
import unnamed.WorkResult;
import unnamed.WorkSuccess;

/**
 * Base for these workers. It builds a new WifiProfilesUpdater for each worker instance and maps
 * runJob's code to a WorkResult.
 */
abstract class ExpeditedWorker extends Worker {
  protected final WifiProfilesUpdater profilesUpdater;
  protected final ProcessScheduler jobStore = new JobStoreImpl();
  protected final WorkerParameters params;
  protected final Bundle extras = new Bundle();

  public ExpeditedWorker(
      Context context, WorkerParameters workerParams) {
    super(context, workerParams);
    params = workerParams;
    // The job_id input is copied into extras before the updater is built, because the updater
    // receives extras at construction.
    extras.putInt("job_id", workerParams.b.e("job_id"));
    profilesUpdater = new WifiProfilesUpdater(context, extras, jobStore);
  }

  @Override
  public final WorkResult doWork() {
    // Only 1 means failure; any other code, such as 2 or -1, counts as success.
    return runJob() == 1 ? new WorkFailure() : new WorkSuccess();
  }

  /** Returns 1 when the work failed, 0 otherwise. */
  protected abstract int runJob();
}
