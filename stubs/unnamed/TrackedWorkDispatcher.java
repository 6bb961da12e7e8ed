// Stand-in for the background-work library's foreground dispatcher: the work specs it tracks and their constraint jobs, by key.
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class TrackedWorkDispatcher {
  /** Runs the dispatcher's background tasks. */
  public interface TaskExecutor {
    Executor dispatcher();
  }

  public final WorkController workManager;
  public final Object lock = new Object();
  public final Map<Object, WorkDescription> specsById = new HashMap<>();
  public final Map<Object, ListenerJob> jobsById = new HashMap<>();
  public final Object constraintsTracker;
  public final TaskExecutor taskExecutor;

  public TrackedWorkDispatcher(WorkController workManager, Object constraintsTracker, TaskExecutor taskExecutor) {
    this.workManager = workManager;
    this.constraintsTracker = constraintsTracker;
    this.taskExecutor = taskExecutor;
  }
}
