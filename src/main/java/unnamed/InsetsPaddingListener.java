package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the license screen for the system bars on top of the paddings the views started with: the
 * toolbar by the bars at the top and sides, the scroller by the bars at the bottom and sides.
 */
public final class InsetsPaddingListener implements View.OnApplyWindowInsetsListener {
  private final View toolbar;
  private final int toolbarLeft, toolbarTop, toolbarRight, toolbarBottom;
  private final View scroller;
  private final int scrollerLeft, scrollerTop, scrollerRight, scrollerBottom;

  public InsetsPaddingListener(View toolbar, int toolbarLeft, int toolbarTop, int toolbarRight, int toolbarBottom,
      View scroller, int scrollerLeft, int scrollerTop, int scrollerRight, int scrollerBottom) {
    this.toolbar = toolbar;
    this.toolbarLeft = toolbarLeft;
    this.toolbarTop = toolbarTop;
    this.toolbarRight = toolbarRight;
    this.toolbarBottom = toolbarBottom;
    this.scroller = scroller;
    this.scrollerLeft = scrollerLeft;
    this.scrollerTop = scrollerTop;
    this.scrollerRight = scrollerRight;
    this.scrollerBottom = scrollerBottom;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
    toolbar.setPadding(toolbarLeft + bars.left, toolbarTop + bars.top, toolbarRight + bars.right, toolbarBottom);
    scroller.setPadding(scrollerLeft + bars.left, scrollerTop, scrollerRight + bars.right, scrollerBottom + bars.bottom);
    return WindowInsets.CONSUMED;
  }
}
