// Stand-in for the background-work library's worker factory.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public abstract class AppConfig {
  /** The worker for className, or null when this factory does not make it. */
  public abstract ListenableWorker createWorker(Context context, String className, WorkerParameters params);
}
