// Stand-in for the background-work library's listenable worker: the context and parameters a worker reads, and the call that runs it.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public abstract class ListenableWorker {
  /** The application context. */
  public final Context appContext;
  /** The parameters: id and input data. */
  public final WorkerParameters workerParams;

  protected ListenableWorker(Context context, WorkerParameters params) {
    appContext = context;
    workerParams = params;
  }

  /** Runs the work and gives its result; called on the configured executor. */
  public abstract WorkResult startWork();
}
