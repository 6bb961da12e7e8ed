/*
 * Base for a JobService that creates its ServiceComponentManager lazily and injects itself as a
 * MonitorService in onCreate, before the JobService onCreate runs; subclasses supply the job
 * callbacks.
 */
package unnamed;

import android.app.job.JobService;

import com.google.android.apps.carrier.carrierwifi.MonitorService;

public abstract class InjectingJobService extends JobService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object injectLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    // Double-checked creation keeps a single manager per service even when several threads call
    // this method.
    if (componentManager == null) {
      synchronized (injectLock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public void onCreate() {
    if (!injected) {
      injected = true;
      ((MonitorServiceInjector)generatedComponent()).injectMonitorService((MonitorService)this);
    }
    super.onCreate();
  }
}
