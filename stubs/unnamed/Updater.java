// Stand-in for the data-store library's updater: runs the scheduled tasks one at a time, in order.
package unnamed;

import java.util.concurrent.Executor;

public final class Updater {
  private ListenableFuture<?> last = FutureUtils.immediateFuture(null);

  public Updater(byte[] unused) {}

  /** Starts the task once every task scheduled before it is done. */
  public synchronized ListenableFuture schedule(Initializable task, Executor executor) {
    SettableResultFuture result = new SettableResultFuture<>();
    last.addListener(() -> start(task, executor, result), DirectExecutor.INSTANCE);
    last = result;
    return result;
  }

  /** Runs the task on the executor; the result follows its future, or fails with what it throws. */
  static void start(Initializable task, Executor executor, SettableResultFuture result) {
    try {
      executor.execute(() -> {
        try {
          result.setFuture(task.initialize());
        } catch (Throwable t) {
          result.setException(t);
        }
      });
    } catch (RuntimeException e) {
      result.setException(e);
    }
  }
}
