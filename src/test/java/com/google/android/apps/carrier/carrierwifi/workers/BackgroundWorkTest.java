/*
 * Checks that unique work enqueued through WorkManagerLookup runs in CodeWorker once its initial
 * delay passes, that a returned 1 keeps it enqueued for a retry while 0 ends it as SUCCEEDED, how
 * the STANDARD and RESTART policies treat waiting work, and that a network requirement holds work
 * back. The test and the worker share the static runs and codes lists. The test queues the codes,
 * and each run takes the next one and records its request id. Time moves only when the main looper
 * is idled, so every delay is traced in exact seconds.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;

import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import unnamed.NetworkRequirement;
import unnamed.OneTimeRequest;
import unnamed.OneTimeWorkRequestBuilder;
import unnamed.RetryPolicy;
import unnamed.UniqueWorkPolicy;
import unnamed.WorkConstraintsBuilder;
import unnamed.WorkManagerLookup;
import unnamed.WorkManagerLookup.State;

/**
 * Unique work enqueued as the scheduler enqueues it runs through ExpeditedWorker when it is due,
 * and the worker's code decides whether it runs again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackgroundWorkTest {
  /** Ids of the requests that ran, in order. */
  static final List<UUID> runs = new ArrayList<>();
  /** The codes the worker returns, one a run; 0 once they run out. */
  static final List<Integer> codes = new ArrayList<>();

  /** A worker the map doesn't hold, so it is made by its (Context, WorkerParameters) constructor. */
  public static final class CodeWorker extends ExpeditedWorker {
    public CodeWorker(Context context, WorkerParameters params) {
      super(context, params);
    }

    @Override
    protected int doWorkLiterally() {
      // The id is the request's own id, so a test can tell which of two requests ran by comparing
      // runs with OneTimeRequest.id.
      runs.add(workerParams.id);
      // remove(0) takes codes in the order they were added, so the first code queued answers the
      // first run.
      return codes.isEmpty() ? 0 : codes.remove(0);
    }
  }

  private Application app;
  private WorkManagerLookup manager;

  @Before
  public void setUp() {
    // The lists are static and outlive a test, so they are emptied here or one test's runs and
    // codes would leak into the next.
    runs.clear();
    codes.clear();
    app = RuntimeEnvironment.getApplication();
    manager = WorkManagerLookup.getInstance(app);
  }

  /**
   * Each request has a 60 s backoff base, which sets the first test's timings: a retry comes 60 s
   * after the first run and 120 s after the second.
   */
  private static OneTimeRequest request(Duration delay) {
    return new OneTimeWorkRequestBuilder(CodeWorker.class)
        .setBackoffCriteria(RetryPolicy.DEFAULT, Duration.ofSeconds(60))
        .setInitialDelay(delay)
        .build();
  }

  private static void advance(Duration time) {
    // idleFor moves the main looper's clock forward and runs everything that falls due within that
    // span.
    shadowOf(Looper.getMainLooper()).idleFor(time);
  }

  private State state() {
    List<WorkManagerLookup.Info> infos = manager.getWorkInfos("CodeWorker");
    // The newest request for the name sits last, because a replaced request stays in the list
    // ahead of it, as the RESTART test shows at index 0.
    return infos.get(infos.size() - 1).state;
  }

  @Test
  public void runsAfterItsDelayAndRetriesWithDoublingBackoff() {
    // Two 1s make the first two runs ask for a retry; the third run finds codes empty and returns
    // 0.
    codes.add(1);
    codes.add(1);
    manager.enqueueUniqueWork("CodeWorker", UniqueWorkPolicy.STANDARD, request(Duration.ofMinutes(5)));

    // 4:59 has passed, so nothing runs; one more second reaches 5:00 and the first run happens.
    advance(Duration.ofMinutes(5).minusSeconds(1));
    assertEquals(0, runs.size());
    advance(Duration.ofSeconds(1));
    assertEquals(1, runs.size());
    assertEquals(State.ENQUEUED, state());

    // The first retry is due 60 s after the run at 5:00: there is still one run at 5:59 and a
    // second at 6:00.
    advance(Duration.ofSeconds(59));
    assertEquals(1, runs.size());
    advance(Duration.ofSeconds(1));
    assertEquals(2, runs.size());

    // The second retry waits twice as long.
    advance(Duration.ofSeconds(119));
    // 6:00 plus 120 s is 8:00, so there are still two runs at 7:59 and the third run at 8:00
    // returns 0.
    assertEquals(2, runs.size());
    advance(Duration.ofSeconds(1));
    assertEquals(3, runs.size());
    assertEquals(State.SUCCEEDED, state());
  }

  @Test
  public void standardKeepsTheWaitingWorkAndRestartReplacesIt() {
    OneTimeRequest first = request(Duration.ofMinutes(1));
    manager.enqueueUniqueWork("CodeWorker", UniqueWorkPolicy.STANDARD, first);
    // STANDARD finds the first request still waiting, so this zero-delay request is dropped and
    // only the first one's info remains.
    manager.enqueueUniqueWork("CodeWorker", UniqueWorkPolicy.STANDARD, request(Duration.ZERO));
    assertEquals(1, manager.getWorkInfos("CodeWorker").size());
    assertEquals(first.id, manager.getWorkInfos("CodeWorker").get(0).id);

    // At 0:30 the first request, due at 1:00, has not run.
    advance(Duration.ofSeconds(30));
    assertEquals(0, runs.size());
    OneTimeRequest second = request(Duration.ofMinutes(1));
    manager.enqueueUniqueWork("CodeWorker", UniqueWorkPolicy.RESTART, second);
    // RESTART cancels the waiting request but keeps its info, as CANCELLED, at index 0.
    assertEquals(State.CANCELLED, manager.getWorkInfos("CodeWorker").get(0).state);

    advance(Duration.ofSeconds(30));
    assertEquals(0, runs.size());
    // The second request's minute counts from its enqueue at 0:30, so it runs at 1:30; the
    // cancelled first was due at 1:00 and never runs.
    advance(Duration.ofSeconds(30));
    assertEquals(List.of(second.id), runs);
  }

  @Test
  public void networkWorkWaitsForInternetAccess() {
    WorkConstraintsBuilder constraints = new WorkConstraintsBuilder();
    constraints.applyDefaultConstraints();
    // The defaults are applied first and the network setting is then laid over them.
    constraints.setRequiredNetwork(NetworkRequirement.REQUIRED);
    manager.enqueueUniqueWork(
        "CodeWorker",
        UniqueWorkPolicy.STANDARD,
        new OneTimeWorkRequestBuilder(CodeWorker.class).setConstraints(constraints.build()).build());

    // Robolectric's default network has no internet capability.
    advance(Duration.ofMinutes(10));
    // Ten minutes pass without internet capability and the work still has not run.
    assertEquals(0, runs.size());
    ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
    NetworkCapabilities internet = ShadowNetworkCapabilities.newInstance();
    shadowOf(internet).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    // With internet capability on the active network, the waiting work runs within the next minute
    // of looper time.
    shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), internet);
    advance(Duration.ofMinutes(1));
    assertEquals(1, runs.size());
  }
}
