/*
 * Suspension frame for a ConstraintTrackingWorker call: it keeps the resume value and label, and
 * on resume hands itself back to worker.g.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerForegroundContinuation extends ContinuationFrame {
    public Object input;
    final ConstraintTrackingWorker worker;
    public Object result;
    public int label;

    public ConstraintWorkerForegroundContinuation(ConstraintTrackingWorker worker, CoroutineContinuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and leaves its low bits as they were.
        label |= 0x80000000;
        return worker.g(this);
    }
}
