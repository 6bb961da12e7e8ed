/*
 * Serializes tasks onto an underlying executor. Each submitted task is wrapped in a
 * DispatchRunnable that also receives this executor, the wrapper is queued, and queued tasks are
 * handed over one at a time. mActive marks the task that has been handed over, and execute starts
 * the next task only when it is null.
 */
package unnamed;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public final class SerialExecutor2 implements Executor {
    /**
     * Nonzero makes scheduleNext take mLock itself; zero leaves locking to its caller.
     */
    private final int mSynchronized;
    public final Object mLock;
    private final Queue mTasks;
    private final Executor mExecutor;
    private Runnable mActive;

    /**
     * Same setup as the two-argument constructor; the byte array is ignored.
     */
    public SerialExecutor2(Executor exec, int isSynced, byte[] unused) {
        mSynchronized = isSynced;
        mLock = new Object();
        mTasks = new ArrayDeque();
        mExecutor = exec;
    }

    public SerialExecutor2(Executor exec, int isSynced) {
        mSynchronized = isSynced;
        mExecutor = exec;
        mTasks = new ArrayDeque();
        mLock = new Object();
    }

    /**
     * Polls the next wrapped task, records it as active and passes it on; an empty queue sets
     * mActive to null, so the next execute starts work at once.
     */
    public final void scheduleNext() {
        if (mSynchronized != 0) {
            synchronized (mLock) {
                Runnable runnable = (Runnable) mTasks.poll();
                mActive = runnable;

                if (mActive != null) {
                    mExecutor.execute(runnable);
                }
            }
        } else {
            Runnable runnable = (Runnable) ((ArrayDeque) mTasks).poll();
            mActive = runnable;

            if (runnable != null) {
                mExecutor.execute(runnable);
            }
        }
    }

    @Override
    public final void execute(Runnable r) {
        if (mSynchronized != 0) {
            synchronized (mLock) {
                DispatchRunnable wrapped = new DispatchRunnable((Object) this, (Object) r, 4, (byte[]) null);
                mTasks.add(wrapped);

                if (mActive == null) {
                    // Runs while mLock is already held; Java monitors are reentrant, so
                    // scheduleNext's own lock does not deadlock.
                    scheduleNext();
                }
            }
        } else {
            synchronized (mLock) {
                DispatchRunnable task = new DispatchRunnable(r, this, 10);
                ((ArrayDeque) mTasks).add(task);

                if (mActive == null) {
                    scheduleNext();
                }
            }
        }
    }
}
