/*
 * Suspension frame for CollectorAdapter.emit: it saves the resume value, sets label's sign bit and
 * re-enters emit with itself.
 */
package unnamed;

public final class SuspendFlowContinuation extends ContinuationFrame {
    public Object result;
    final CollectorAdapter flow;
    public int label;

    public SuspendFlowContinuation(CollectorAdapter flow, CoroutineContinuation completion) {
        super(completion);
        this.flow = flow;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return flow.emit(null, this);
    }
}
