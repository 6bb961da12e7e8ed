/*
 * Keeps a view clear of the system bars by copying their top and bottom insets into the view's
 * margins, then consumes the insets.
 */
package unnamed;

import android.graphics.Insets;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

public final class SystemBarsInsetsListener
    implements View.OnApplyWindowInsetsListener {
  @Override
  public WindowInsets onApplyWindowInsets(View view, WindowInsets insets) {
    Insets systemInsets = insets.getInsets(WindowInsets.Type.systemBars());
    ViewGroup.MarginLayoutParams mlp = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
    // A view without layout params keeps its margins, but the insets are still consumed.
    if (mlp != null) {
      mlp.topMargin = systemInsets.top;
      mlp.bottomMargin = systemInsets.bottom;
      view.setLayoutParams(mlp);
    }
    return WindowInsets.CONSUMED;
  }
}
