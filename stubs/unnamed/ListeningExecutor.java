// Stand-in for Guava's ListeningExecutorService: an ExecutorService whose submit returns a ListenableFuture.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;

public interface ListeningExecutor extends ExecutorService {
  @Override
  ListenableFuture<?> submit(Runnable task);

  @Override
  <T> ListenableFuture<T> submit(Callable<T> task);
}
