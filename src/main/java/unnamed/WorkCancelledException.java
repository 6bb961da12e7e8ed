/*
 * Cancellation that carries the stop reason recorded for the work.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class WorkCancelledException extends CancellationException {
    public final int reason;

    public WorkCancelledException(int stopReason) {
        super();
        reason = stopReason;
    }
}
