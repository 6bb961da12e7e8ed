/*
 * Job service that owns a dedicated HandlerThread for its work. onCreate starts the thread and
 * fetches system services, onStartJob posts job 0 onto that thread and reports it as still
 * running, and onDestroy lets the thread finish its queued messages before quitting. Any other job
 * id is rejected.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.app.job.JobParameters;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.telephony.SubscriptionManager;

import unnamed.CarrierConfigHelper;
import unnamed.FluentLogger;
import unnamed.MonitorJobService;
import unnamed.SwitchRunnable;
import unnamed.TaskScheduler;

public class MonitorService extends MonitorJobService {
  public static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/MonitorService");
  Handler handler;
  private HandlerThread handlerThread;

  public TaskScheduler controller;

  public PackageManager packageManager;
  public CarrierConfigHelper scheduler;
  public SubscriptionManager subscriptionManager;

  @Override
  public final void onCreate() {
    super.onCreate();
    logger
        .atInfo()
        .withLogSite(
            "com/google/android/apps/carrier/carrierwifi/MonitorService",
            "onCreate",
            54,
            "MonitorService.java")
        .log("onCreate: CarrierAppMonitorService");
    this.handlerThread = new HandlerThread("CarrierAppMonitorServiceThread");
    handlerThread.start();
    // The handler is bound to the worker thread's looper, so work posted in onStartJob runs off
    // the main thread. The thread must be started first, or getLooper returns null.
    this.handler = new Handler(handlerThread.getLooper());
    packageManager = getPackageManager();
    subscriptionManager = getSystemService(SubscriptionManager.class);
  }

  @Override
  public final void onDestroy() {
    logger
        .atInfo()
        .withLogSite(
            "com/google/android/apps/carrier/carrierwifi/MonitorService",
            "onDestroy",
            64,
            "MonitorService.java")
        .log("onDestroy()");
    // quitSafely runs messages already queued before the looper stops, rather than dropping them.
    handlerThread.quitSafely();
  }

  @Override
  public final boolean onStartJob(JobParameters param) {
    int jobId = param.getJobId();
    switch (jobId) {
      // Returning true tells the job scheduler the work continues asynchronously on the handler
      // thread; the posted runnable receives this service and the job parameters.
      case 0:
        handler.post(new SwitchRunnable((Object) this, (Object) param, 1, (byte[]) null));
        return true;
      default:
        logger
            .atWarning()
            .withLogSite(
                "com/google/android/apps/carrier/carrierwifi/MonitorService",
                "onStartJob",
                75,
                "MonitorService.java")
            .logWithInt("unknown jobId: %d", jobId);
        // Returning false reports no ongoing work for this id, and nothing is posted.
        return false;
    }
  }

  @Override
  public final boolean onStopJob(JobParameters param) {
    logger
        .atInfo()
        .withLogSite(
            "com/google/android/apps/carrier/carrierwifi/MonitorService",
            "onStopJob",
            126,
            "MonitorService.java")
        .logWithInt("onStopJob - jobId: %d", param.getJobId());
    // Returning true asks the job scheduler to reschedule the stopped job.
    return true;
  }
}
