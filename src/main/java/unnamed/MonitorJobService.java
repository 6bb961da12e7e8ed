package unnamed;

import android.app.job.JobService;

import com.google.android.apps.carrier.carrierwifi.MonitorService;

/** Base JobService that injects the dependencies of {@link MonitorService}. */
public abstract class MonitorJobService extends JobService implements GeneratedComponentManager {

  // Links the dagger component to this JobService; generatedComponent() returns the component, created lazily.

  private final Object lock = new Object();

  /**
   * Volatile, so the double-checked lock in generatedComponent() never sees a partly built component.
   */
  private volatile ServiceComponentManager component;

  @Override
  public final Object generatedComponent() {
    if (component == null) {
      synchronized (lock) {
        if (component == null) {
          component = new ServiceComponentManager(this);
        }
      }
    }
    return component.generatedComponent();
  }

  private boolean injected = false;

  @Override
  public void onCreate() {
    // Injects the members only once.
    if (!injected) {
      injected = true;
      Object inject = generatedComponent();
      CarrierWifiComponent component = ((ComponentHolder) inject).component;
      ((MonitorService)
              this).controller = (TaskScheduler) component.carrierWifiHandler.get();
      ((MonitorService) this).scheduler = (CarrierConfigHelper) component.switchingProvider1.get();
    }
    super.onCreate();
  }

}
