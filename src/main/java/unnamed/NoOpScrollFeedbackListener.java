/*
 * Implements ScrollFeedbackListener with empty methods, so progress and limit reports are accepted
 * and ignored.
 */
package unnamed;

public final class NoOpScrollFeedbackListener implements ScrollFeedbackListener {
    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {}

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {}
}
