/*
 * Adds a nested-scroll report that also takes an array of consumed distances.
 */
package unnamed;

import android.view.View;

public interface NestedScrollingCallback2 extends NestedScrollingCallback {
    void onNestedScrollWithOffset(View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type, int[] consumed);
}
