/*
 * When the main thread's message queue goes idle, schedules the owner's start 7000 ms later;
 * returning false removes the handler, so it runs once.
 */
package unnamed;

import android.os.MessageQueue;

import java.util.concurrent.TimeUnit;

public final class DeferredIdleHandler implements MessageQueue.IdleHandler {
    public final DeferredExecutor owner;

    public DeferredIdleHandler(DeferredExecutor deferredExecutor) {
        owner = deferredExecutor;
    }

    @Override
    public final boolean queueIdle() {
        owner.scheduler.schedule(new DeferredTask(owner, 1), 7000L, TimeUnit.MILLISECONDS);
        return false;
    }
}
