// Stand-in for the data-store library's storage backend: reads and writes one named store's data.
package unnamed;

public abstract class Backend<T> {
  public final String name;

  protected Backend(String name) {
    this.name = name;
  }

  public abstract ListenableFuture<T> fetch();

  /** Stores the value; the future gives the value once it is stored. */
  public abstract ListenableFuture<T> write(T value);
}
