/*
 * Receives scroll progress in pixels and scroll-limit events, each given per input device, source
 * and axis.
 */
package unnamed;

public interface ScrollFeedbackListener {
    void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels);
    void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart);
}
