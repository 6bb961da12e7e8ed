/*
 * Parent-side nested-scroll callbacks: start, accept and stop, reports of consumed and unconsumed
 * distances, and pre-scroll with a consumed array.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallback {
    boolean onStartNestedScroll(View child, View target, int axes, int type);
    void onNestedScrollAccepted(View child, View target, int axes, int type);
    void onStopNestedScroll(View target, int type);
    void onNestedScroll(View target,  int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type);
    void onNestedPreScroll(int dx, int dy, int[] consumed, int type);
}
