package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.WindowInsets;

/**
 * Pads the license menu's toolbar for the system bars at the top and sides, on top of the paddings
 * it started with.
 */
public final class MenuInsetsListener implements View.OnApplyWindowInsetsListener {
  private final View toolbar;
  private final int left, top, right, bottom;

  /** The last argument tells the listener apart where several share one class; this is the only one. */
  public MenuInsetsListener(View toolbar, int left, int top, int right, int bottom, int which) {
    this.toolbar = toolbar;
    this.left = left;
    this.top = top;
    this.right = right;
    this.bottom = bottom;
  }

  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    Insets bars = insets.getInsets(WindowInsets.Type.systemBars());
    toolbar.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom);
    return insets;
  }
}
