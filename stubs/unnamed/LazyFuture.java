// Stand-in for the data-store library's lazy future: starts its task once, on the first compute.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class LazyFuture<T> {
  /** Done once the task's future is. */
  public final SettableResultFuture<T> future = new SettableResultFuture<>();
  private final Initializable task;
  private final Executor executor;
  private final AtomicBoolean started = new AtomicBoolean();

  public LazyFuture(Initializable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }

  public ListenableFuture<T> compute() {
    if (started.compareAndSet(false, true)) {
      Updater.start(task, executor, future);
    }
    return future;
  }
}
