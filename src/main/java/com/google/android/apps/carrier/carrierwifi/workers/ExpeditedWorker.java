package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.os.Bundle;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import unnamed.WorkResult;
import unnamed.WorkSuccess;

/**
 * Base for these workers. It maps doWorkLiterally's code to a WorkResult.
 */
abstract class ExpeditedWorker extends Worker {
  protected final WorkerParameters params;
  protected final Bundle extras = new Bundle();

  public ExpeditedWorker(
      Context context, WorkerParameters workerParams) {
    super(context, workerParams);
    params = workerParams;
    extras.putInt("job_id", workerParams.inputData.getInt("job_id"));
  }

  @Override
  public final WorkResult doWork() {
    // Only 1 asks for a retry; any other code, such as 2 or -1, counts as success.
    return doWorkLiterally() == 1 ? WorkResult.retry() : new WorkSuccess();
  }

  /** Returns 1 when the work should run again later, 0 otherwise. */
  protected abstract int doWorkLiterally();
}
