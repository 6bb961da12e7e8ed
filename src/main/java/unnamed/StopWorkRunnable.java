/*
 * Stops one run of a work spec inside a WorkProcessor and interrupts it with the stored reason. A
 * forced stop removes whatever worker is registered for the spec's id. A normal stop leaves
 * foreground work alone and removes the worker only when the processor's run set for that id
 * contains this exact run. Map lookups and removal happen under the processor's lock, and the
 * interrupt happens after the lock is released.
 */
package unnamed;

import java.util.Set;

public final class StopWorkRunnable implements Runnable {
    private final boolean mForceStop;

    private final DelegateHolder mWorkSpecId;
    private final WorkProcessor mProcessor;
    private final int mStopReason;

    public StopWorkRunnable(WorkProcessor processor, DelegateHolder workSpecId, boolean forceStop, int reason) {
        // Throws NullPointerException at construction when processor is null.
        processor.getClass();
        mProcessor = processor;
        mWorkSpecId = workSpecId;
        mForceStop = forceStop;
        mStopReason = reason;
    }

    @Override
    public final void run() {
        if (mForceStop) {
            DelegateHolder workSpecId = mWorkSpecId;
            int reason = mStopReason;
            WorkProcessor processor = mProcessor;
            String id = ((GenerationalWorkId) workSpecId.delegate).workSpecId;
            WorkerRun workInfo;
            synchronized (processor.lock) {
                workInfo = processor.removeWorker(id);
            }
            WorkProcessor.interrupt(workInfo, reason);
        } else {
            DelegateHolder workSpecId = mWorkSpecId;
            int reason = mStopReason;
            WorkProcessor processor = mProcessor;
            String id = ((GenerationalWorkId) workSpecId.delegate).workSpecId;
            // Breaking out of this labeled block skips the interrupt below.
            stop: {
                WorkerRun workInfo;
                synchronized (processor.lock) {
                    // work running in the foreground is not stopped here
                    if (processor.foregroundWorkMap.get(id) != null) {
                        WorkLogger.get();
                        break stop;
                    }
                    Set attemptSet = (Set) processor.workRuns.get(id);
                    // A missing set, or one without this DelegateHolder, skips the interrupt.
                    if (attemptSet == null || !attemptSet.contains(workSpecId)) {
                        break stop;
                    }
                    workInfo = processor.removeWorker(id);
                }
                WorkProcessor.interrupt(workInfo, reason);
            }
        }

        // Logging runs on every path, whether or not a worker was interrupted.
        WorkLogger.get();
        String TAG = "StopWorkRunnable";
        WorkLogger.tagWithPrefix(TAG);
        String workSpecId2 = ((GenerationalWorkId) mWorkSpecId.delegate).workSpecId;
    }
}
