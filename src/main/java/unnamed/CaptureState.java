/*
 * Holds what one capture setup shares across threads: the listener for status events, a one-time
 * start flag and two delayed follow-up futures. Construction registers a throttled event listener
 * bound to this object, so events can arrive before a real listener is installed.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.atomic.AtomicBoolean;

// Shared state for a capture: current listener, start flag and pending scheduled futures.
public final class CaptureState {
    private static final StatusListener NO_OP_LISTENER = new NoOpStatusListener();
    public volatile StatusListener listener;
    public final Executor executor;
    public final AtomicBoolean started;
    public ScheduledFuture startFuture;
    public ScheduledFuture stopFuture;
    public final Lazy logger;

    public CaptureState(ListenerRegistry listenerRegistry, ScheduledExecutor scheduledExecutor,
                        Executor executor, Lazy logger) {
        this.started = new AtomicBoolean(false);
        // Starts as a do-nothing listener, so events that arrive before capture() installs one are
        // dropped.
        this.listener = NO_OP_LISTENER;
        this.logger = logger;
        this.executor = executor;
        // Register a throttled event listener
        listenerRegistry.register(new ThrottledEventListener(this, scheduledExecutor));
    }

    /**
     * Cancels both pending follow-ups with interruption and clears them, so only the one scheduled
     * next stays pending.
     */
    public final void cancelFutures() {
        if (this.stopFuture != null) {
            this.stopFuture.cancel(true);
            this.stopFuture = null;
        }
        if (this.startFuture != null) {
            this.startFuture.cancel(true);
            this.startFuture = null;
        }
    }

}
