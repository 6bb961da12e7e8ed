/*
 * Runs an action once, just before a view's next draw, and then unregisters itself. runOnPreDraw
 * registers one instance both as a pre-draw listener and as an attach-state listener. The first
 * onPreDraw removes both registrations before running the action, and detaching the view removes
 * them without running it. The stored observer is refreshed on attach because a ViewTreeObserver
 * can stop being alive once the view moves to another tree.
 */
package unnamed;

import android.view.View;
import android.view.ViewTreeObserver;

public final class OneShotPreDrawListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {

    private final Runnable action;
    private final View view;
    private ViewTreeObserver observer;

    private OneShotPreDrawListener(View view, Runnable action) {
        this.view = view;
        observer = view.getViewTreeObserver();
        this.action = action;
    }

    /**
     * Convenience method to simply create and add a OneShotPreDrawListener listener.
     */
    public static void runOnPreDraw(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        OneShotPreDrawListener preDrawListener = new OneShotPreDrawListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        view.addOnAttachStateChangeListener(preDrawListener);
    }

    public void removeListeners() {
        // A dead observer throws IllegalStateException when used, so removal then goes through the
        // view's current observer.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            view.getViewTreeObserver().removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public boolean onPreDraw() {
        removeListeners();
        action.run();
        // Returning true lets the current draw go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        removeListeners();
    }
}
