// Stand-in for the maker's AppDoctor runner: runs the added fixes, each after the fixes it depends on.
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CompletableFuture;

public final class FixRunner {
  private final List<StartupFix> tasks = new ArrayList<>();

  public FixRunner(Object unused) {}

  public void add(StartupFix task) {
    tasks.add(task);
  }

  /** Runs every fix once; the result's future fails with the first fix's exception. */
  public drp run(FixContext context) {
    Set<FixType> done = new HashSet<>();
    List<StartupFix> pending = new ArrayList<>(tasks);
    boolean fixed = false;
    CompletableFuture<Void> completion = new CompletableFuture<>();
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
      completion.complete(null);
    } catch (RuntimeException e) {
      completion.completeExceptionally(e);
    }
    return new drp(fixed, completion);
  }
}
