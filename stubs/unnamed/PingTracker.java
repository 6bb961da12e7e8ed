// Stand-in for the RPC library's HTTP/2 ping: the callbacks waiting on one outstanding ping, and how it ended.
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

public final class PingTracker {
    public final long payload;
    private final ElapsedTimer timer;
    /** Guarded by this tracker's monitor, as are the fields below. */
    public final Map<CallbackAdapter, Executor> callbacks = new LinkedHashMap<>();
    public boolean completed;
    public CallStatus failure;
    public long roundTripTime;

    public PingTracker(long payload, ElapsedTimer timer) {
        this.payload = payload;
        this.timer = timer;
    }

    /** The ping was acknowledged: each waiting callback gets the round trip time in nanoseconds. */
    public boolean complete() {
        return finish(null, timer.elapsed(TimeUnit.NANOSECONDS));
    }

    /** The ping will not be acknowledged: each waiting callback gets the status. */
    public boolean failed(CallStatus status) {
        return finish(status, 0L);
    }

    private boolean finish(CallStatus status, long nanos) {
        Map<CallbackAdapter, Executor> waiting;
        synchronized (this) {
            if (completed) {
                return false;
            }
            completed = true;
            failure = status;
            roundTripTime = nanos;
            waiting = new LinkedHashMap<>(callbacks);
            callbacks.clear();
        }
        for (Map.Entry<CallbackAdapter, Executor> entry : waiting.entrySet()) {
            execute(entry.getValue(), status != null
                    ? new TaggedRunnable(entry.getKey(), status, 20)
                    : new PingSuccessTask(entry.getKey(), nanos));
        }
        return true;
    }

    public static void notifyFailure(CallbackAdapter callback, Executor executor, CallStatus status) {
        execute(executor, new TaggedRunnable(callback, status, 20));
    }

    public static void execute(Executor executor, Runnable runnable) {
        executor.execute(runnable);
    }
}
