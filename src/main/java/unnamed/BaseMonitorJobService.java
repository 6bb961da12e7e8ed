package unnamed;

import android.app.job.JobService;

import com.google.android.apps.carrier.carrierwifi.MonitorService;

/** Base class for the {@link MonitorService} */
public abstract class BaseMonitorJobService extends JobService implements ComponentOwner {

  private volatile ServiceComponentManager componentManager;

  // Guards the lazy creation of the component manager.
  private final Object lock = new Object();
  // Whether this service has been injected.
  private boolean injected = false;

  @Override
  public final Object getComponent() {
    // Double-checked creation. The volatile field and the lock give one ServiceComponentManager
    // even if the first calls race.
    if (componentManager == null) {
      synchronized (lock) {
        if (componentManager == null) {
          componentManager = new ServiceComponentManager(this);
        }
      }
    }
    return componentManager.component();
  }

  /** Performs dependency injection for the service. */
  @Override
  public void onCreate() {
    // Fields are injected before super.onCreate. The casts require this to be a MonitorService and
    // the component to be an InjectionHolder.
    if (!injected) {
      injected = true;
      InjectionHolder provider = (InjectionHolder) getComponent();
      ((MonitorService) this).controller = (ProcessScheduler) provider
          .component
          .controllerProvider.get();
      ((MonitorService) this).jobController = (AccmDataManager) provider
          .component
          .accmDataManagerProvider.get();
    }
    super.onCreate();
  }
}
