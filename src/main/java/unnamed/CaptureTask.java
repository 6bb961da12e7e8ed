/*
 * Builds one capture's future: a decision step, then an asynchronous chain that ends in
 * CaptureContinuation running on the scheduler with this task's level and tag.
 */
package unnamed;

// Decides whether a memory capture should run and chains the capture on the scheduler.
public final class CaptureTask implements AsyncCallable {
    public final int level;
    public final MemoryUsageCapture capture;
    public final boolean enabled;
    public final String tag;

    public CaptureTask(MemoryUsageCapture capture, int level, String tag) {
        this.capture = capture;
        this.level = level;
        this.enabled = true;
        this.tag = tag;
    }

    @Override
    public final ListenableFuture call() {
        MemoryUsageCapture cap = this.capture;
        MemoryConfig holder = (MemoryConfig) cap.logger.get();
        CaptureDecision decision;
        // Reasons other than the two foreground values are decided by the config's enabled flag
        // alone; foreground reasons are left to the recorder, called with null.
        if (MemoryUsageCapture.isBackgroundReason(this.level)) {
            decision = holder.isEnabled() ? CaptureDecision.INCLUDED : CaptureDecision.EXCLUDED;
        } else {
            decision = cap.recorder.decide(null);
        }
        // Nothing to capture for an excluded decision
        if (decision.isExcluded()) {
            // An already-complete null future, so callers see success without any measurement
            // being taken.
            return ImmediateFutures.NULL;
        }
        ListenableFuture flagResult = FutureUtils.immediateFuture(null);
        holder.getOptions();
        ChainableFuture wrapped = ChainableFuture.from(flagResult);
        // RuntimeExceptions from the wrapped future pass through ExceptionFilter first; the
        // resulting value, null here unless the filter supplies one, becomes the continuation's
        // ProcessData.
        ListenableFuture switchedFuture = FutureUtils.transformAsync(
                FutureUtils.catching(wrapped, RuntimeException.class, new ExceptionFilter(5), cap.scheduler),
                new CaptureContinuation(cap, holder, true, decision, this.level, this.tag),
                cap.scheduler);
        return switchedFuture;
    }
}
