// Stand-in for the maker's listener adapter: turns activity starts and stops into start/stop events tagged with the activity's class.
package unnamed;

import android.app.Activity;

public final class AdapterWrapper implements AppLifecycleListener {
  private final EventListener listener;

  public AdapterWrapper(EventListener listener) {
    this.listener = listener;
  }

  @Override
  public void onActivityStarted(Activity activity) {
    listener.onStart(LogTag.forClass(activity.getClass()));
  }

  @Override
  public void onActivityStopped(Activity activity) {
    listener.onStop(LogTag.forClass(activity.getClass()));
  }

  @Override
  public void onActivityCreated(Activity activity) {}

  @Override
  public void onActivityResumed(Activity activity) {}

  @Override
  public void onActivityPaused(Activity activity) {}

  @Override
  public void onTrimMemory(int level) {}

  @Override
  public void onAppToForeground() {}

  @Override
  public void onAppToBackground() {}
}
