// Stand-in for Guava's ListenableFuture: a Future that runs listeners once it is done.
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface ListenableFuture<V> extends Future<V> {
  /** Runs the listener on the executor once this future is done, or at once if it already is. */
  void addListener(Runnable listener, Executor executor);
}
