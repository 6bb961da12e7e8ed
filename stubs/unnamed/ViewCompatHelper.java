// Stand-in for the AndroidX view compat helper: reads and writes a view's accessibility properties through the platform API.
package unnamed;

import android.view.View;

public final class ViewCompatHelper {
  private ViewCompatHelper() {}

  public static Boolean getAccessibilityHeading(View view) {
    return view.isAccessibilityHeading();
  }

  public static CharSequence getPaneTitle(View view) {
    return view.getAccessibilityPaneTitle();
  }

  public static CharSequence getTooltipText(View view) {
    return view.getTooltipText();
  }

  public static void setTooltipText(View view, CharSequence text) {
    view.setTooltipText(text);
  }
}
