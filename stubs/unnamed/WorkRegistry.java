// Stand-in for the background-work library's processor: the work running now, by id, under one lock.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class WorkRegistry {
  public final Object lock = new Object();
  final Map<String, RunningWork> running = new HashMap<>();

  /** The running work with this id; null when none runs. Callers hold the lock. */
  public RunningWork findRunning(String id) {
    return running.get(id);
  }
}
