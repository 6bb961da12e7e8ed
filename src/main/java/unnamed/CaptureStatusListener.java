/*
 * Turns each status event into an asynchronous capture: ensures the primes setup is initialized,
 * then submits a capture task on the scheduler without keeping its future.
 */
package unnamed;

public final class CaptureStatusListener implements StatusListener {
    public final MemoryUsageCapture capture;

    @Override
    public final void onStatus(int level, String tag) {
        this.capture.primes.ensureInitialized();
        FutureUtils.submitAsync(new CaptureTask(this.capture, level, tag), this.capture.scheduler);
    }

    public CaptureStatusListener(MemoryUsageCapture capture) {
        this.capture = capture;
    }
}
