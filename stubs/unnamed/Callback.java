// Stand-in for the data-store library's merged store tasks: kind 5 reads the backend, 7 waits for the cached future.
package unnamed;

public final class Callback<T> implements Initializable {
  private final Object target;
  private final int kind;

  public Callback(Object target, int kind) {
    this.target = target;
    this.kind = kind;
  }

  @Override
  public ListenableFuture<T> initialize() {
    switch (kind) {
      case 5:
        return ((Backend<T>) target).fetch();
      case 7:
        return (ListenableFuture<T>) target;
      default:
        throw new IllegalArgumentException("Unknown task " + kind);
    }
  }
}
