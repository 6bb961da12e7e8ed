/*
 * Suspension frame for ConstraintMonitor.awaitStop: it records the resume value, sets label's sign
 * bit and re-enters awaitStop with itself.
 */
package unnamed;

final class ForegroundInfoContinuation extends ContinuationFrame {
    Object result;
    int label;

    public ForegroundInfoContinuation(CoroutineContinuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        label |= 0x80000000;
        return ConstraintMonitor.awaitStop(null, null, this);
    }
}
