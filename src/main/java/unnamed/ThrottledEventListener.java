/*
 * Forwards start and stop events to the current status listener, then replaces any pending
 * follow-up with a new one scheduled ten seconds later, so a burst of events leaves only the last
 * one's follow-up pending.
 */
package unnamed;

import java.util.concurrent.TimeUnit;

public final class ThrottledEventListener implements EventListener {
    final ScheduledExecutor scheduler;
    public final CaptureState state;

    @Override
    public final void onStart(LogTag event) {
        // The listener is read fresh from the shared state, so one installed later by capture()
        // takes effect at the next event.
        this.state.listener.onStatus(MemoryCaptureReason.STARTED, event.tag);
        this.state.cancelFutures();
        this.state.startFuture = this.scheduler.schedule(
                new SwitchRunnable(this, event, 14, (byte[]) null),
                10L, TimeUnit.SECONDS);
    }

    @Override
    public final void onStop(LogTag event) {
        this.state.listener.onStatus(MemoryCaptureReason.STOPPED, event.tag);
        this.state.cancelFutures();
        this.state.stopFuture = this.scheduler.schedule(
                new SwitchRunnable(this, event, 15, (byte[]) null),
                10L, TimeUnit.SECONDS);
    }

    public ThrottledEventListener(CaptureState state, ScheduledExecutor scheduler) {
        this.scheduler = scheduler;
        this.state = state;
    }
}
