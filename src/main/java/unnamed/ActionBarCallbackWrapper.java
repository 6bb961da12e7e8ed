/*
 * Wraps another action-mode callback so the hosting activity's decor and state stay in step with
 * the action mode. Create, prepare and click calls go straight to the delegate, and prepare also
 * refreshes the activity's sub-decor first. On destroy the delegate runs first. Then any pending
 * popup show is cancelled, the action-mode view is faded to zero alpha with a listener attached,
 * the activity's action mode is cleared, and the sub-decor and activity state are refreshed.
 */
package unnamed;

import android.view.Menu;
import android.view.MenuItem;

final class ActionBarCallbackWrapper implements ActionModeCallback {
    private final ActionModeCallback delegate;
    final ActivityDelegate activity;

    public ActionBarCallbackWrapper(final ActivityDelegate activity, final ActionModeCallback delegate) {
        this.activity = activity;
        this.delegate = delegate;
    }

    @Override
    public final boolean onCreate(final ActionModeBase mode, final Menu menu) {
        return this.delegate.onCreate(mode, menu);
    }

    @Override
    public final boolean onPrepare(final ActionModeBase mode, final Menu menu) {
        ViewUtils.refresh(this.activity.subDecor);
        return this.delegate.onPrepare(mode, menu);
    }

    @Override
    public final boolean onMenuItemClicked(final ActionModeBase mode, final MenuItem menuItem) {
        return this.delegate.onMenuItemClicked(mode, menuItem);
    }

    @Override
    public final void onDestroy(final ActionModeBase mode) {
        this.delegate.onDestroy(mode);
        if (this.activity.actionModePopup != null) {
            this.activity.window.getDecorView().removeCallbacks(this.activity.showActionModePopup);
        }
        if (this.activity.actionModeView != null) {
            // Any running fade is ended before the new one is stored in fadeAnimation, so the
            // activity holds one fade at a time.
            this.activity.endFadeAnimation();
            final ViewModelStore animator = ViewAnimations.animate(this.activity.actionModeView);
            animator.alpha(0.0f);
            this.activity.fadeAnimation = animator;
            this.activity.fadeAnimation.setListener(new FadeOutListener(this));
        }
        this.activity.actionMode = null;
        ViewUtils.refresh(this.activity.subDecor);
        this.activity.updateState();
    }
}
