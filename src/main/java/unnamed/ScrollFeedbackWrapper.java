/*
 * Forwards scroll progress and scroll-limit reports, unchanged, to the platform
 * ScrollFeedbackProvider created for the given view. Code written against ScrollFeedbackListener
 * can therefore use platform scroll feedback, or swap in the no-op listener instead.
 */
package unnamed;

import android.view.ScrollFeedbackProvider;
import android.view.View;

public final class ScrollFeedbackWrapper implements ScrollFeedbackListener {
    private final ScrollFeedbackProvider provider;

    public ScrollFeedbackWrapper(View view) {
        provider = ScrollFeedbackProvider.createProvider(view);
    }

    @Override
    public final void onScrollProgress(int inputDeviceId, int source, int axis, int deltaInPixels) {
        provider.onScrollProgress(inputDeviceId, source, axis, deltaInPixels);
    }

    @Override
    public final void onScrollLimit(int inputDeviceId, int source, int axis, boolean isStart) {
        provider.onScrollLimit(inputDeviceId, source, axis, isStart);
    }
}
