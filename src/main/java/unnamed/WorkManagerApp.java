package unnamed;

import android.content.Context;

import com.google.android.apps.carrier.carrierwifi.GwpWorkManagerApplication;

/** Base class for Gwp Apps that use WorkManager. */
public class WorkManagerApp extends GwpBaseApplication implements dcc {

  /**
   * Not volatile and not locked, so injection assumes one calling thread.
   */
  private boolean initialized = false;

  /**
   * The component is built on the first call to c().
   */
  private final dbw injector = new dbw(
          new dtm((Object) this, (byte[]) null));

  @Override
  public final Object c() {
    return injector.c();
  }

  /**
   * Runs only once; later calls change nothing.
   */
  public final void injectMembers() {
    if (!initialized) {
      initialized = true;
      CarrierWifiComponent component = (CarrierWifiComponent) c();
      ((GwpWorkManagerApplication) this).reaper = new GwpProcessReaper(
          (Context) component.appModule.context, (TaskScheduler) component.taskSchedulerProvider.b());
      ((GwpWorkManagerApplication) this).startupConfig = (StartupConfig) component.startupConfigProvider.b();
      // Seven workers, one per entry below, each keyed by its worker's fully qualified class name.
      ImmutableMap.Builder workers = ImmutableMap.builderWithExpectedSize(7);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.AccmDownloadWorker",
          component.accmDownloadWorkerProvider);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.AccmReportWorker",
          component.accmReportWorkerProvider);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.DeprovisionWorker",
          component.deprovisionWorkerProvider);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.GwpDumpWorker",
          component.gwpDumpWorkerProvider);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.ProvisioningWorker",
          component.provisioningWorkerProvider);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.ResetRequestWorker",
          component.resetRequestWorkerProvider);
      workers.put("com.google.android.apps.carrier.carrierwifi.workers.RestartWorker",
          component.restartWorkerProvider);
      ImmutableMap workerMap = workers.build();
      ((GwpWorkManagerApplication) this).config = new vo(workerMap);
    }
  }
}
