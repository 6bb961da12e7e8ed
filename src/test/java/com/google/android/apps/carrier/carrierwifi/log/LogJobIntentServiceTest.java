/*
 * Tests LogJobIntentService from enqueue to the usage log. Each test enqueues an intent as the
 * app's callers do, starts the service with the start intent this produced, and waits for the
 * service to stop itself. It then reads EventLogClient.logged. setUp clears that shared list and
 * opts the user in, so a test opts out only by calling optIn(false) before enqueuing.
 */
package com.google.android.apps.carrier.carrierwifi.log;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.EventLogClient;
import unnamed.OptInClient;

/** Log bytes enqueued for the log service reach the usage log, as the service's rules allow. */
@RunWith(RobolectricTestRunner.class)
public class LogJobIntentServiceTest {
  /**
   * Payload the tests only check arrives byte for byte.
   */
  private static final byte[] BYTES = {8, 1, 18, 3, 'a', 'b', 'c'};

  private Application app;

  @Before
  public void setUp() {
    app = RuntimeEnvironment.getApplication();
    EventLogClient.logged.clear();
    optIn(true);
  }

  private void optIn(boolean optedIn) {
    // commit writes synchronously, so the choice is stored before the service runs.
    app.getSharedPreferences(OptInClient.PREFS, 0).edit().putBoolean(OptInClient.KEY, optedIn).commit();
  }

  /**
   * Enqueues as the app's callers do, then delivers the start to the service until it stops;
   * returns what the work threw.
   */
  private List<Throwable> enqueueAndRun(Intent work) throws InterruptedException {
    // Copy-on-write, because the handler may add from the service's worker thread while the test
    // thread reads.
    List<Throwable> thrown = new CopyOnWriteArrayList<>();
    Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
    // Exceptions thrown on the work thread would otherwise go unseen; collecting them lets a test
    // assert that none were thrown.
    Thread.setDefaultUncaughtExceptionHandler((thread, e) -> thrown.add(e));
    try {
      run(work);
    } finally {
      // Restored in finally so a failed run does not leave the handler installed for other tests.
      Thread.setDefaultUncaughtExceptionHandler(previous);
    }
    return thrown;
  }

  private void run(Intent work) throws InterruptedException {
    LogJobIntentService.enqueueLog(app, work);
    // Enqueueing is expected to start the service; Robolectric only records the start, so the
    // captured intent is fed to a service built by hand.
    Intent started = shadowOf(app).getNextStartedService();
    assertEquals(LogJobIntentService.class.getName(), started.getComponent().getClassName());
    LogJobIntentService service =
        Robolectric.buildService(LogJobIntentService.class, started).create().startCommand(0, 1).get();
    // Allows five seconds of real time; the work runs on another thread, so the loop sleeps and
    // idles the main looper so that callbacks posted to it can run.
    long deadline = System.currentTimeMillis() + 5000;
    while (!shadowOf(service).isStoppedBySelf()) {
      assertTrue("work not done", System.currentTimeMillis() < deadline);
      Thread.sleep(5);
      shadowOf(Looper.getMainLooper()).idle();
    }
  }

  @Test
  public void logBytesReachTheUsageLogWithTheirSource() throws Exception {
    enqueueAndRun(
        new Intent()
            .putExtra(LogJobIntentService.EXTRA_LOG_BYTES, BYTES)
            .putExtra(LogJobIntentService.EXTRA_LOG_SOURCE, "GWP"));

    assertEquals(1, EventLogClient.logged.size());
    assertEquals("GWP", EventLogClient.logged.get(0).logSource);
    assertArrayEquals(BYTES, EventLogClient.logged.get(0).bytes);
  }

  @Test
  public void anIntentWithoutASourceIsDropped() throws Exception {
    List<Throwable> thrown =
        enqueueAndRun(new Intent().putExtra(LogJobIntentService.EXTRA_LOG_BYTES, BYTES));

    // An intent without a source is expected to be skipped without throwing.
    assertEquals(List.of(), thrown);
    assertEquals(0, EventLogClient.logged.size());
  }

  @Test
  public void nothingIsLoggedForAUserWhoIsNotOptedIn() throws Exception {
    optIn(false);
    enqueueAndRun(
        new Intent()
            .putExtra(LogJobIntentService.EXTRA_LOG_BYTES, BYTES)
            .putExtra(LogJobIntentService.EXTRA_LOG_SOURCE, "GWP"));

    assertEquals(0, EventLogClient.logged.size());
  }
}
