// Stand-in for the maker's app lifecycle listener.
package unnamed;

import android.app.Activity;

public interface StateListener {
  void onActivityCreated(Activity activity);

  void onActivityStarted(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);

  void onActivityStopped(Activity activity);

  void onTrimMemory(int level);

  void onAppToForeground();

  void onAppToBackground();
}
