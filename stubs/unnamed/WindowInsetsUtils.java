// Stand-in for the AndroidX view compat insets helper: sets a view's insets listener and asks for the insets again.
package unnamed;

import android.view.View;

public final class WindowInsetsUtils {
  private WindowInsetsUtils() {}

  public static void apply(View view, View.OnApplyWindowInsetsListener listener) {
    view.setOnApplyWindowInsetsListener(listener);
    view.requestApplyInsets();
  }
}
