package com.google.android.apps.carrier.carrierwifi;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.WorkManagerLookup;

/**
 * The README's example: Robolectric, as the host, starts the app from its manifest and delivers
 * BOOT_COMPLETED; this prints the work the app enqueued and how it ran. Run it with
 * {@code mvn -B test -Dtest=LaunchApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {
  @Test
  public void bootTheApp() throws InterruptedException {
    GwpWorkManagerApplication app = (GwpWorkManagerApplication) RuntimeEnvironment.getApplication();
    System.out.println("Started " + app.getClass().getName());
    app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    WorkManagerLookup manager = WorkManagerLookup.getInstance(app);
    // The work runs on the app's worker thread: wait for it, at most five seconds.
    for (int i = 0; i < 500
        && manager.getWorkInfos("ProvisioningWorker").get(0).state == WorkManagerLookup.State.RUNNING;
        i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    for (String name : new String[] {"ProvisioningWorker", "DeprovisionWorker"}) {
      for (WorkManagerLookup.Info info : manager.getWorkInfos(name)) {
        System.out.println(name + ": " + info.state + " (retries " + info.runAttemptCount + ")");
      }
    }
    Intent service;
    while ((service = shadowOf(app).getNextStartedService()) != null) {
      System.out.println("Service started: " + service.getComponent().getClassName());
    }
  }
}
