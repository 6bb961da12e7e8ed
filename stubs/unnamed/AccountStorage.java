// Stand-in for phenotype's account storage access: runs a storing step on an executor.
package unnamed;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

public interface AccountStorage {
  ListenableFuture b(Callable step, Executor executor);
}
