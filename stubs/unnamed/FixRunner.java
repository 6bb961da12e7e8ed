// Stand-in for the maker's AppDoctor runner: runs the added fixes, each after the fixes it depends on.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class FixRunner {
  private final List<StartupFix> tasks = new ArrayList<>();

  public FixRunner(Object unused) {}

  public void add(StartupFix task) {
    tasks.add(task);
  }

  /** Runs every fix once; the result's future fails with the first fix's exception. */
  public FixRunResult run(FixContext context) {
    Set<FixType> done = new HashSet<>();
    List<StartupFix> pending = new ArrayList<>(tasks);
    boolean fixed = false;
    ListenableFuture completion;
    try {
      while (!pending.isEmpty()) {
        StartupFix next = null;
        for (StartupFix task : pending) {
          if (done.containsAll(task.dependencies)) {
            next = task;
            break;
          }
        }
        if (next == null) {
          throw new IllegalStateException("Fixes depend on each other: " + pending.get(0).name);
        }
        pending.remove(next);
        fixed |= next.action.apply(context);
        done.add(next.type);
      }
      completion = FutureUtils.immediateFuture(null);
    } catch (RuntimeException e) {
      completion = new FailedFuture(e);
    }
    return new FixRunResult(fixed, completion);
  }
}
