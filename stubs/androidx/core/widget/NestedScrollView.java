// Stand-in for the AndroidX nested scroll view: a ScrollView whose flings run on its own scroller, mScroller.
package androidx.core.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.OverScroller;
import android.widget.ScrollView;

/**
 * Extends ScrollView here; AndroidX's NestedScrollView extends FrameLayout and keeps its mScroller
 * private.
 */
public class NestedScrollView extends ScrollView {
  public final OverScroller mScroller;

  public NestedScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
    mScroller = new OverScroller(context);
  }

  @Override
  public void fling(int velocityY) {
    if (getChildCount() > 0) {
      int range = Math.max(0, getChildAt(0).getHeight() - (getHeight() - getPaddingTop() - getPaddingBottom()));
      mScroller.fling(getScrollX(), getScrollY(), 0, velocityY, 0, 0, 0, range);
      postInvalidateOnAnimation();
    }
  }

  @Override
  public void computeScroll() {
    super.computeScroll();
    if (mScroller.computeScrollOffset()) {
      scrollTo(mScroller.getCurrX(), mScroller.getCurrY());
      postInvalidateOnAnimation();
    }
  }
}
