// Stand-in for the AndroidX view parent compat helper: hands a nested scroll to the parent, typed where the parent takes types.
package unnamed;

import android.view.View;
import android.view.ViewParent;

public final class ViewParentHelper {
  private ViewParentHelper() {}

  public static void onNestedScroll(ViewParent parent, View target, int dxConsumed, int dyConsumed,
      int dxUnconsumed, int dyUnconsumed, int type, int[] consumed) {
    if (parent instanceof NestedScrollingCallback) {
      ((NestedScrollingCallback) parent).onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
    } else if (type == 0) {
      parent.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed);
    }
  }
}
