// Stand-in for the data-store library's update task: once the store is initialized, runs the transform on the executor.
package unnamed;

import java.util.concurrent.Executor;

public final class UpdateTask<T> implements Initializable {
  private final DataStore<T> store;
  private final ListenableFuture<?> initialized;
  private final Initializer<T> transform;
  private final Executor executor;

  public UpdateTask(DataStore<T> store, ListenableFuture<?> initialized, Initializer<T> transform, Executor executor, int kind) {
    if (kind != 0) {
      throw new IllegalArgumentException("Unknown task " + kind);
    }
    this.store = store;
    this.initialized = initialized;
    this.transform = transform;
    this.executor = executor;
  }

  @Override
  public ListenableFuture<T> initialize() {
    return FutureUtils.transformAsync(initialized, done -> transform.apply(new StoreContext(store)), executor);
  }
}
