// Stand-in for the background-work library's manager: keeps unique work in memory and runs each request through the configured worker factory once its delay has passed and its constraints hold.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import androidx.work.WorkerParameters;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public final class WorkManagerLookup {
  private static final String TAG = "WorkManagerLookup";
  private static final long MAX_BACKOFF_MS = Duration.ofHours(5).toMillis();
  /** How long due work whose constraints do not hold waits before they are checked again. */
  private static final long CONSTRAINT_RECHECK_MS = Duration.ofMinutes(1).toMillis();

  public enum State { ENQUEUED, RUNNING, SUCCEEDED, FAILED, CANCELLED }

  /** What a caller can read about one request. */
  public static final class Info {
    public final UUID id;
    public final State state;
    /** Runs that asked for a retry since the last success (for periodic work). */
    public final int runAttemptCount;

    Info(UUID id, State state, int runAttemptCount) {
      this.id = id;
      this.state = state;
      this.runAttemptCount = runAttemptCount;
    }
  }

  /** An enqueue or cancel; it is done by the time it is handed back. */
  public static final class Operation {
    private static final Operation DONE = new Operation();

    public Future<Void> getResult() {
      return CompletableFuture.completedFuture(null);
    }
  }

  private static WorkManagerLookup instance;

  private final Context context;
  private final AppConfig workerFactory;
  private final Executor executor;
  private final Handler handler = new Handler(Looper.getMainLooper());
  /**
   * Work lives only in this map and is lost with the process, unlike WorkManager, which stores it
   * in a database and runs it again after a restart.
   */
  private final Map<String, List<Work>> works = new HashMap<>();

  private WorkManagerLookup(Context context, GwpConfiguration configuration) {
    this.context = context;
    workerFactory = configuration.workerFactory;
    executor = configuration.executor != null ? configuration.executor : DirectExecutor.INSTANCE;
  }

  /**
   * The manager of this application, configured by the Application when it is a
   * GwpConfiguration.Provider.
   */
  public static synchronized WorkManagerLookup getInstance(Context context) {
    Context app = context.getApplicationContext();
    if (instance == null || instance.context != app) {
      GwpConfiguration configuration =
          app instanceof GwpConfiguration.Provider
              ? ((GwpConfiguration.Provider) app).buildConfiguration()
              : new GwpConfiguration(new GwpConfigurationBuilder());
      instance = new WorkManagerLookup(app, configuration);
    }
    return instance;
  }

  public Operation enqueueUniqueWork(String name, UniqueWorkPolicy policy, OneTimeRequest request) {
    enqueue(name, policy == UniqueWorkPolicy.RESTART, request);
    return Operation.DONE;
  }

  public Operation enqueuePeriodic(String name, PeriodicWorkPolicy policy, DeprovisionRequest request) {
    // The policy is ignored, so unfinished work under the name is always kept, unlike WorkManager,
    // which replaces or updates it when the policy says so.
    enqueue(name, false, request);
    return Operation.DONE;
  }

  public synchronized Operation cancelUniqueWork(String name) {
    for (Work work : works.getOrDefault(name, List.of())) {
      cancel(work);
    }
    return Operation.DONE;
  }

  /** Cancels all work. */
  public synchronized Operation clearWork() {
    for (List<Work> named : works.values()) {
      for (Work work : named) {
        cancel(work);
      }
    }
    return Operation.DONE;
  }

  /** The requests under a unique name, oldest first. */
  public synchronized List<Info> getWorkInfos(String name) {
    List<Info> infos = new ArrayList<>();
    for (Work work : works.getOrDefault(name, List.of())) {
      infos.add(new Info(work.request.id, work.state, work.runAttemptCount));
    }
    return infos;
  }

  private synchronized void enqueue(String name, boolean replace, WorkRequest request) {
    List<Work> named = works.computeIfAbsent(name, key -> new ArrayList<>());
    named.removeIf(work -> isFinished(work.state));
    if (!named.isEmpty()) {
      if (!replace) {
        return;
      }
      for (Work work : named) {
        cancel(work);
      }
    }
    Work work = new Work(request);
    named.add(work);
    handler.postDelayed(work, request.initialDelay.toMillis());
  }

  private static boolean isFinished(State state) {
    return state != State.ENQUEUED && state != State.RUNNING;
  }

  private void cancel(Work work) {
    if (!isFinished(work.state)) {
      // Only the state changes here, and a worker already running goes on; WorkManager instead
      // stops it, which calls its onStopped.
      work.state = State.CANCELLED;
      handler.removeCallbacks(work);
    }
  }

  /** Runs on the main looper when the work is due. */
  private void start(Work work) {
    synchronized (this) {
      if (work.state != State.ENQUEUED) {
        return;
      }
      if (!work.request.constraints.holdOn(context)) {
        // Unmet constraints are polled each minute here, whereas WorkManager starts the work when
        // its constraint trackers see them met.
        handler.postDelayed(work, CONSTRAINT_RECHECK_MS);
        return;
      }
      work.state = State.RUNNING;
    }
    executor.execute(() -> finish(work, run(work.request)));
  }

  private WorkResult run(WorkRequest request) {
    WorkerParameters params = new WorkerParameters(request.id, request.input);
    String className = request.workerClass.getName();
    try {
      ListenableWorker worker =
          workerFactory == null ? null : workerFactory.createWorker(context, className, params);
      if (worker == null) {
        worker =
            (ListenableWorker)
                request
                    .workerClass
                    .getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(context, params);
      }
      return worker.startWork();
    } catch (ReflectiveOperationException | RuntimeException e) {
      Log.e(TAG, className + " failed", e);
      return new WorkFailure();
    }
  }

  private synchronized void finish(Work work, WorkResult result) {
    // Work cancelled while it ran stays cancelled.
    if (work.state != State.RUNNING) {
      return;
    }
    work.state = State.ENQUEUED;
    if (result instanceof WorkSuccess || result instanceof WorkFailure) {
      if (work.request.interval == null) {
        work.state = result instanceof WorkSuccess ? State.SUCCEEDED : State.FAILED;
      } else {
        work.runAttemptCount = 0;
        handler.postDelayed(work, work.request.interval.toMillis());
      }
    } else {
      work.runAttemptCount++;
      long first = work.request.backoffDelay.toMillis();
      int doublings = Math.min(work.runAttemptCount - 1, 30);
      handler.postDelayed(work, Math.min(MAX_BACKOFF_MS, first << doublings));
    }
  }

  private final class Work implements Runnable {
    final WorkRequest request;
    State state = State.ENQUEUED;
    int runAttemptCount;

    Work(WorkRequest request) {
      this.request = request;
    }

    @Override
    public void run() {
      start(this);
    }
  }
}
