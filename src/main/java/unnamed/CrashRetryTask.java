/*
 * One retry step for a CrashWorker; tasks sharing one counter make at most its starting value of
 * attempts.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;

public final class CrashRetryTask implements AsyncCallable {
    public final AtomicInteger remaining;
    public final int index;
    public final CrashWorker owner;

    public CrashRetryTask(CrashWorker crashWorker, AtomicInteger atomicInteger, int i) {
        this.index = i;
        this.owner = crashWorker;
        this.remaining = atomicInteger;
    }

    @Override
    public final ListenableFuture call() {
        // Stop once the remaining attempts are used up.
        if (this.remaining.getAndDecrement() <= 0) {
            // With a counter of 2, the first two calls see 2 and 1 and attempt; the third sees 0
            // and returns a null-valued future, leaving the counter negative.
            return ImmediateFutures.NULL;
        }
        int index = this.index;
        CrashWorker owner = this.owner;
        return owner.attempt(index, (CrashRecorder) owner.logger.get());
    }
}
