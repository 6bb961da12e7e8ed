// Stand-in for the AndroidX API 30 view helper: reads a view's state description through the platform API.
package unnamed;

import android.view.View;

public final class ViewApi30Helper {
  private ViewApi30Helper() {}

  public static CharSequence getStateDescription(View view) {
    return view.getStateDescription();
  }
}
