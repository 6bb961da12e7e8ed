/*
 * Suspension frame for the worker's h call: it stores the resume value and label, then re-enters h
 * with null arguments and itself as the frame.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

public final class ConstraintWorkerRunContinuation extends ContinuationFrame {
    public Object result;
    final ConstraintTrackingWorker worker;
    public int label;

    public ConstraintWorkerRunContinuation(ConstraintTrackingWorker worker, CoroutineContinuation completion) {
        super(completion);
        this.worker = worker;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label and keeps its low bits.
        label |= 0x80000000;
        return worker.h(null, null, null, this);
    }
}
