/*
 * Async step that runs the memory capture once the preceding future completes, using the values
 * stored at construction and the completed value as process data; its future is the recording
 * result.
 */
package unnamed;

public final class CaptureContinuation implements AsyncFunction {
    public final MemoryUsageCapture capture;
    public final MemoryConfig state;
    public final boolean enabled;
    public final CaptureDecision decision;
    public final int level;
    public final String tag;

    @Override
    public final ListenableFuture apply(Object input) {
        // The input is cast to ProcessData, so a non-null value of another type fails with
        // ClassCastException.
        return MemoryUsageCapture.captureMemory(this.capture, this.state,
                true, this.decision, this.level, this.tag, (ProcessData) input);
    }

    public CaptureContinuation(MemoryUsageCapture capture, MemoryConfig state, boolean enabled,
                      CaptureDecision decision, int level, String tag) {
        this.capture = capture;
        this.state = state;
        this.enabled = true;
        this.decision = decision;
        this.level = level;
        this.tag = tag;
    }
}
