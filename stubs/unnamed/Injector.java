// Stand-in for the licence screens' activity set-up: lays the window out edge to edge, so the screens pad their own views by the window insets.
package unnamed;

import android.app.Activity;

public final class Injector {
  private Injector() {}

  public static void inject(Activity activity) {
    activity.getWindow().setDecorFitsSystemWindows(false);
  }
}
