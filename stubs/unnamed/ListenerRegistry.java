// Stand-in for the maker's app lifecycle tracker: counts started activities and tells its listeners of each activity change.
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.atomic.AtomicInteger;

public final class ListenerRegistry implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
  /** Read to load this class. */
  public static final int state = 0;
  public static final int sdkInt = Build.VERSION.SDK_INT;

  public final Set<AppLifecycleListener> listeners = new CopyOnWriteArraySet<>();
  /** The activities started and not yet stopped. */
  public final AtomicInteger activeCount = new AtomicInteger();

  public ListenerRegistry(Application application) {
    application.registerActivityLifecycleCallbacks(this);
    application.registerComponentCallbacks(this);
  }

  public void register(EventListener listener) {
    listeners.add(new AdapterWrapper(listener));
  }

  @Override
  public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    for (AppLifecycleListener listener : listeners) {
      listener.onActivityCreated(activity);
    }
  }

  @Override
  public void onActivityStarted(Activity activity) {
    boolean toForeground = activeCount.getAndIncrement() == 0;
    for (AppLifecycleListener listener : listeners) {
      listener.onActivityStarted(activity);
      if (toForeground) {
        listener.onAppToForeground();
      }
    }
  }

  @Override
  public void onActivityResumed(Activity activity) {
    for (AppLifecycleListener listener : listeners) {
      listener.onActivityResumed(activity);
    }
  }

  @Override
  public void onActivityPaused(Activity activity) {
    for (AppLifecycleListener listener : listeners) {
      listener.onActivityPaused(activity);
    }
  }

  @Override
  public void onActivityStopped(Activity activity) {
    boolean toBackground = activeCount.decrementAndGet() == 0;
    for (AppLifecycleListener listener : listeners) {
      listener.onActivityStopped(activity);
      if (toBackground) {
        listener.onAppToBackground();
      }
    }
  }

  @Override
  public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

  @Override
  public void onActivityDestroyed(Activity activity) {}

  @Override
  public void onTrimMemory(int level) {
    for (AppLifecycleListener listener : listeners) {
      listener.onTrimMemory(level);
    }
  }

  @Override
  public void onConfigurationChanged(Configuration newConfig) {}

  @Override
  public void onLowMemory() {}
}
