// Stand-in for Play services' default listener executor (the main thread).
package unnamed;

import java.util.concurrent.Executor;

public final class CallbackExecutors {
    public static final Executor DEFAULT = TaskExecutors.mainThread;

    private CallbackExecutors() {}
}
