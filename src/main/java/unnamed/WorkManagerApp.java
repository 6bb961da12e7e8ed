/*
 * Application that adds component lookup to the startup base. On the first injectMembers call it
 * fills its own fields from the component: the process reaper, the startup config and a worker
 * factory keyed by worker class name.
 */
package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.GwpWorkManagerApplication;

/** Base class for Gwp Apps that use WorkManager. */
public class WorkManagerApp extends GwpBaseApplication implements GeneratedComponentManager {

  /**
   * Set before injection starts, so a second call does nothing, even one made after an earlier
   * call failed midway.
   */
  private boolean initialized = false;

  /**
   * The component is built on the first call to generatedComponent().
   */
  private final ApplicationComponentManager injector = new ApplicationComponentManager(
          new CarrierWifiComponentSupplier((Object) this, (byte[]) null));

  @Override
  public final Object generatedComponent() {
    return injector.generatedComponent();
  }

  public final void injectMembers() {
    if (!initialized) {
      initialized = true;
      // The casts below require this object to be a GwpWorkManagerApplication; otherwise they
      // throw ClassCastException.
      CarrierWifiComponent component = (CarrierWifiComponent) generatedComponent();
      ((GwpWorkManagerApplication) this).reaper = new GwpProcessReaper(
          (Context) component.joiner.instance, (TaskScheduler) component.carrierWifiHandler.get());
      ((GwpWorkManagerApplication) this).startupConfig = (BindingMapHolder) component.accmModule17.get();
      // Sized for the seven entries put below; each key is a worker's fully qualified class name
      // and each value the component's matching lazy source.
      ImmutableMap.Builder workers = ImmutableMap.builderWithExpectedSize(7);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.AccmDownloadWorker",
          component.lazySource1);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.AccmReportWorker",
          component.lazySource0);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.DeprovisionWorker",
          component.lazySource2);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.GwpDumpWorker",
          component.lazySource3);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.ProvisioningWorker",
          component.lazySource4);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.ResetRequestWorker",
          component.lazySource5);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.RestartWorker",
          component.lazySource6);
      // The map is built once and handed to the factory stored in config.
      ImmutableMap workerMap = workers.build();
      ((GwpWorkManagerApplication) this).config = new DelegatingWorkerFactory(workerMap);
    }
  }
}
