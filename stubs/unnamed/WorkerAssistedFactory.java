// Stand-in for the worker-injection library's assisted factory: makes one kind of worker.
package unnamed;

import android.content.Context;

import androidx.work.WorkerParameters;

public interface WorkerAssistedFactory {
  ListenableWorker a(Context context, WorkerParameters params);
}
