// Stand-in for the background-work library's Worker: a worker whose work is one synchronous call.
package androidx.work;

import android.content.Context;

import unnamed.WorkResult;
import unnamed.ListenableWorker;

public abstract class Worker extends ListenableWorker {
  public Worker(Context context, WorkerParameters params) {
    super(context, params);
  }

  /** Does the work on the calling thread. */
  public abstract WorkResult doWork();

  @Override
  public final WorkResult startWork() {
    return doWork();
  }
}
