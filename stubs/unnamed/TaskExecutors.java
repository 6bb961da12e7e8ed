// Stand-in for Play services' TaskExecutors: the executor that runs Task listeners on the main thread.
package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class TaskExecutors {
    public static final Executor mainThread = new Handler(Looper.getMainLooper())::post;

    private TaskExecutors() {}
}
