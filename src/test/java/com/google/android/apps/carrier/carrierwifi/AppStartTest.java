/*
 * Tests that the application Robolectric starts from the manifest builds its component once, runs
 * and drops its startup tasks, and installs a crash handler that records spans. It also checks
 * that broadcasts to the app enqueue work, which the app's worker factory builds. The work tests
 * send a broadcast, then idle the main looper, using the timed form so delayed work comes due.
 * They then call settle to wait for the worker's run on another thread. Every test reads the one
 * application Robolectric creates for that test.
 */
package com.google.android.apps.carrier.carrierwifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.CarrierWifiComponent;
import unnamed.Tracer;
import unnamed.UncaughtTraces;
import unnamed.WorkManagerLookup;
import unnamed.GeneratedComponentManager;

/** The application starts from the manifest, and its receivers reach the scheduler it builds. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {
  /**
   * Advances Robolectric's paused main-looper clock by the given time and runs whatever comes due,
   * so delayed work such as a five-minute restart fires without real waiting.
   */
  private static void idle(Duration time) {
    shadowOf(Looper.getMainLooper()).idleFor(time);
  }

  /** Waits for the work's one run on the app's worker thread, then for the main looper. */
  private static WorkManagerLookup.Info settle(String name) throws InterruptedException {
    WorkManagerLookup manager = WorkManagerLookup.getInstance(RuntimeEnvironment.getApplication());
    // Polls at most 500 times with a 10 ms sleep, about five seconds of real time, before failing
    // with an AssertionError.
    for (int i = 0; i < 500; i++) {
      // Idling on each pass lets callbacks posted back from the worker thread run; without it the
      // state could stay RUNNING.
      shadowOf(Looper.getMainLooper()).idle();
      // Only the first info is read, so this assumes exactly one work item under the name.
      WorkManagerLookup.Info info = manager.getWorkInfos(name).get(0);
      if (info.state != WorkManagerLookup.State.RUNNING) {
        return info;
      }
      Thread.sleep(10);
    }
    throw new AssertionError(name + " still running");
  }

  @Test
  public void startBuildsComponentOnceAndRunsStartupTasks() {
    GwpWorkManagerApplication app = (GwpWorkManagerApplication) RuntimeEnvironment.getApplication();
    Object component = ((GeneratedComponentManager) app).generatedComponent();
    assertTrue(component instanceof CarrierWifiComponent);
    // A second call returning the same object shows the component is cached, not rebuilt.
    assertSame(component, ((GeneratedComponentManager) app).generatedComponent());
    assertNotNull(app.reaper);
    // The startup tasks ran and were dropped.
    assertNull(app.startupConfig.tasks);
    assertNotNull(app.config);
  }

  @Test
  public void uncaughtExceptionReachesTheCrashHandlerTheStartupMapInstalled() throws Exception {
    IllegalStateException crash = new IllegalStateException("crash");
    // The span is opened on the crashing thread itself, so it is the trace active when the
    // exception escapes that thread.
    Thread thread = new Thread(() -> {
      Tracer.startSpan("sync", 0);
      throw crash;
    });
    thread.start();
    // join makes sure the uncaught handler has finished before the trace is read.
    thread.join();
    // The handler recorded the spans active on the crashing thread.
    assertEquals(List.of("sync"), UncaughtTraces.getTrace(crash).trace.names);
  }

  @Test
  public void bootBroadcastEnqueuesProvisioningThroughTheWorkerFactory() throws Exception {
    GwpWorkManagerApplication app = (GwpWorkManagerApplication) RuntimeEnvironment.getApplication();
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    // One second of idle time lets the receiver run and its enqueue reach the work store.
    idle(Duration.ofSeconds(1));
    List<WorkManagerLookup.Info> infos =
        WorkManagerLookup.getInstance(app).getWorkInfos("ProvisioningWorker");
    assertEquals(1, infos.size());
    // The worker came from the app's worker factory with the component's provisioner, and ran.
    assertEquals(WorkManagerLookup.State.SUCCEEDED, settle("ProvisioningWorker").state);
    // Boot also enqueues DeprovisionWorker, which is expected to be waiting rather than run.
    assertEquals(
        WorkManagerLookup.State.ENQUEUED,
        WorkManagerLookup.getInstance(app).getWorkInfos("DeprovisionWorker").get(0).state);
  }

  @Test
  public void phenotypeUpdateForOwnPackageSchedulesRestartFiveMinutesLater() throws Exception {
    GwpWorkManagerApplication app = (GwpWorkManagerApplication) RuntimeEnvironment.getApplication();
    // A broadcast for another package must not schedule a restart; it is sent first so the later
    // count of one belongs to the own-package broadcast.
    Intent other = new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", "com.example.other");
    app.sendBroadcast(other);
    idle(Duration.ofSeconds(1));
    assertTrue(WorkManagerLookup.getInstance(app).getWorkInfos("RestartWorker").isEmpty());

    Intent own = new Intent("com.google.android.gms.phenotype.UPDATE")
        .putExtra("com.google.android.gms.phenotype.PACKAGE_NAME", app.getPackageName());
    app.sendBroadcast(own);
    idle(Duration.ofSeconds(1));
    List<WorkManagerLookup.Info> infos = WorkManagerLookup.getInstance(app).getWorkInfos("RestartWorker");
    assertEquals(1, infos.size());
    // Zero attempts means enqueued but not yet run.
    assertEquals(0, infos.get(0).runAttemptCount);
    // With the second idled after the broadcast, the clock now stands one second short of five
    // minutes, so the worker must not have run yet.
    idle(Duration.ofMinutes(5).minusSeconds(2));
    assertEquals(0, WorkManagerLookup.getInstance(app).getWorkInfos("RestartWorker").get(0).runAttemptCount);
    // These two seconds carry the clock one second past the five-minute mark, so the delayed
    // worker comes due.
    idle(Duration.ofSeconds(2));
    // The screen is on, so the worker asks to run again later.
    WorkManagerLookup.Info info = settle("RestartWorker");
    // ENQUEUED with one attempt shows the worker ran once and asked for a retry instead of
    // finishing.
    assertEquals(WorkManagerLookup.State.ENQUEUED, info.state);
    assertEquals(1, info.runAttemptCount);
  }
}
