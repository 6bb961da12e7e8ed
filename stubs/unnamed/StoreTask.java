// Stand-in for the data-store library's merged store functions: kind 10 applies an update, 11 and 12 read the backend.
package unnamed;

public final class StoreTask<T> implements Initializer<T>, AsyncFunction<Object, T> {
  private final Object target;
  private final int kind;
  /** The trace the work runs under, once wrapped by Initializers. */
  Object trace;

  public StoreTask(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public ListenableFuture<T> apply(StoreContext context) throws Exception {
    return Initializers.inTrace(trace, () -> {
      switch (kind) {
        case 10: {
          Backend<T> backend = context.store.backend;
          UpdateFunction<T> update = (UpdateFunction<T>) target;
          return FutureUtils.transformAsync(
              backend.fetch(), current -> backend.write(update.apply(current)), DirectExecutor.INSTANCE);
        }
        case 11:
          return ((DataStore<T>) target).backend.fetch();
        default:
          throw new IllegalArgumentException("Unknown initializer " + kind);
      }
    });
  }

  /** Kind 12: once the store is initialized, reads go to its backend. */
  @Override
  public ListenableFuture<T> apply(Object initialized) throws Exception {
    if (kind != 12) {
      throw new IllegalArgumentException("Unknown function " + kind);
    }
    return Initializers.inTrace(trace, () -> ((DataStore<T>) target).backend.fetch());
  }
}
