/*
 * Holds submitted tasks in a queue until a delayed start fires, then sends them and every later
 * task straight to the ScheduledExecutor. The constructor schedules a start in 3000 ms if the
 * listener registry already counts active entries. Otherwise it waits and schedules that start on
 * the first activity resume. Separately, the first task submitted before the start schedules a
 * start in 7000 ms, sometimes after the main looper goes idle. Each timer that fires calls
 * onStarted.
 */
package unnamed;

import android.app.Activity;
import android.os.Looper;

import java.util.concurrent.ConcurrentLinkedQueue;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DeferredExecutor implements Executor, AppLifecycleListener {
    /**
     * Written by whichever thread runs onStarted and read by callers of execute; volatile makes
     * the new value visible to them without locking.
     */
    private volatile boolean started = false;
    private final ConcurrentLinkedQueue pendingTasks = new ConcurrentLinkedQueue();
    private final SharedState lifecycleSource;
    private final ValueSupplier startedProvider;
    public final ScheduledExecutor scheduler;
    /**
     * Set on the first execute before the start, so execute schedules at most one delayed start.
     */
    private final AtomicBoolean scheduledIdle = new AtomicBoolean();

    public DeferredExecutor(ScheduledExecutor scheduledExecutor, SharedState sharedState, ValueSupplier provider) {
        this.scheduler = scheduledExecutor;
        this.lifecycleSource = sharedState;
        this.startedProvider = provider;
        SharedState sharedState2 = (SharedState) sharedState.delegate;
        Object delegate = sharedState2.delegate;
        int sdkInt = ListenerRegistry.sdkInt;
        if (((ListenerRegistry) delegate).activeCount.get() > 0) {
            scheduleStartFallback();
        } else {
            sharedState.addListener(this);
        }
    }

    @Override
    public final void execute(Runnable runnable) {
        if (this.started) {
            this.scheduler.execute(runnable);
            return;
        }
        this.pendingTasks.add(runnable);
        // Re-check so a task queued while starting is not left behind.
        if (this.started) {
            drainPending();
            return;
        }
        if (!this.scheduledIdle.getAndSet(true)) {
            // The supplied gate defaults to false. True waits for the main thread to go idle and
            // then 7000 ms; false schedules the start 7000 ms away at once.
            if (((Boolean) ((ActivityGate) this.startedProvider.get()).or(false)).booleanValue()) {
                Looper.getMainLooper().getQueue().addIdleHandler(new DeferredIdleHandler(this));
            } else {
                this.scheduler.schedule(new DeferredTask(this, 1), 7000L, TimeUnit.MILLISECONDS);
            }
        }
    }

    /**
     * Can run once per fired timer; later calls set the flag again and drain whatever is queued.
     */
    public final void onStarted() {
        this.started = true;
        drainPending();
    }

    /**
     * Hands tasks over in FIFO order until poll returns null, so tasks queued while the loop runs
     * are also forwarded.
     */
    private final void drainPending() {
        while (true) {
            Runnable runnable = (Runnable) this.pendingTasks.poll();
            if (runnable != null) {
                this.scheduler.execute(runnable);
            } else {
                return;
            }
        }
    }

    private final void scheduleStartFallback() {
        DeferredTask deferredTask = new DeferredTask(this, 0);
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        this.scheduler.schedule(deferredTask, 3000L, timeUnit);
    }

    @Override // unnamed.AppLifecycleListener
    public final void onActivityResumed(Activity activity) {
        // Unregistering first means only the first resumed activity schedules the start.
        this.lifecycleSource.removeListener(this);
        scheduleStartFallback();
    }

    @Override // unnamed.AppLifecycleListener
    public final void onActivityCreated(Activity activity) {
    }

    @Override // unnamed.AppLifecycleListener
    public final void onActivityStarted(Activity activity) {
    }

    @Override // unnamed.AppLifecycleListener
    public final void onActivityPaused(Activity activity) {
    }

    @Override // unnamed.AppLifecycleListener
    public final void onActivityStopped(Activity activity) {
    }

    @Override // unnamed.AppLifecycleListener
    public final void onTrimMemory(int i) {
    }

    @Override // unnamed.AppLifecycleListener
    public final void onAppToForeground() {
    }

    @Override // unnamed.AppLifecycleListener
    public final void onAppToBackground() {
    }
}
