// Stand-in for the app lifecycle listener interface of the performance library.
package unnamed;

import android.app.Activity;

public interface AppLifecycleListener {
  void onActivityCreated(Activity activity);

  void onActivityStarted(Activity activity);

  void onActivityResumed(Activity activity);

  void onActivityPaused(Activity activity);

  void onActivityStopped(Activity activity);

  void onTrimMemory(int level);

  void onAppToForeground();

  void onAppToBackground();
}
