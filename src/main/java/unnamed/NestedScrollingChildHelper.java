/*
 * Tracks, per scroll type, which parent a child view is nested-scrolling with and forwards scroll
 * distances to that parent. Type 0 uses touchParent and any other type uses nonTouchParent, and a
 * report reaches a parent only after setNestedScrollingParent has stored one and nested scrolling
 * is enabled. dispatchNestedScrollInternal reads the view's window position before and after
 * calling ViewParentHelper, so the caller learns how far the view moved during the parent's
 * handling. A lazily created two-element buffer takes the place of the consumed array when the
 * caller passes none.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class NestedScrollingChildHelper {
    public boolean nestedScrollingEnabled;
    public ViewParent touchParent;
    /**
     * Shared by every dispatch that passes a null consumed array, so its contents are reset and
     * overwritten on each such call.
     */
    private int[] nestedOffsetBuffer;
    private ViewParent nonTouchParent;
    public final View view;

    public NestedScrollingChildHelper(View view) {
        this.view = view;
    }

    public final ViewParent getNestedScrollingParent(int type) {
        if (type != 0) {
            return nonTouchParent;
        }
        return touchParent;
    }

    public final void setNestedScrollingParent(int type, ViewParent parent) {
        if (type != 0) {
            nonTouchParent = parent;
        } else {
            touchParent = parent;
        }
    }

    /**
     * Returns true only when scrolling is enabled, a parent exists for the type and at least one
     * distance is non-zero.
     */
    public final boolean dispatchNestedScrollInternal(int dxConsumed, int dyConsumed, int dxUnconsumed,
            int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        if (nestedScrollingEnabled) {
            ViewParent parent = getNestedScrollingParent(type);
            if (parent == null) {
                return false;
            }
            int startX;
            int startY;
            // When all four distances are zero, the parent is not called and the offset is zeroed.
            if (dxConsumed != 0 || dyConsumed != 0 || dxUnconsumed != 0 || dyUnconsumed != 0) {
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                } else {
                    startX = 0;
                    startY = 0;
                }

                int[] consumedInternal;
                if (consumed == null) {
                    consumedInternal = getNestedOffsetBuffer();
                    consumedInternal[0] = 0;
                    consumedInternal[1] = 0;
                } else {
                    consumedInternal = consumed;
                }

                ViewParentHelper.onNestedScroll(parent, view, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type, consumedInternal);

                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    // For example, a view at window y 500 before the parent call and 480 after it
                    // leaves offsetInWindow[1] at -20.
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            } else {
                if (offsetInWindow != null) {
                    offsetInWindow[0] = 0;
                    offsetInWindow[1] = 0;
                }
                return false;
            }
        }
        return false;
    }

    public final boolean hasNestedScrollingParent(int type) {
        return getNestedScrollingParent(type) != null;
    }

    public final int[] getNestedOffsetBuffer() {
        if (nestedOffsetBuffer == null) {
            nestedOffsetBuffer = new int[2];
        }
        return nestedOffsetBuffer;
    }

    public final void dispatchNestedPreScroll(int dyConsumed, int dyUnconsumed, int[] offsetInWindow, int type, int[] consumed) {
        // Sends its two values as the vertical consumed and unconsumed distances, with both
        // horizontal distances zero, and discards the boolean result.
        dispatchNestedScrollInternal(0, dyConsumed, 0, dyUnconsumed, offsetInWindow, type, consumed);
    }
}
