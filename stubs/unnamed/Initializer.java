// Stand-in for the data-store library's initializer: work run against the store, giving a future.
package unnamed;

public interface Initializer<T> {
  ListenableFuture<T> apply(StoreContext context) throws Exception;
}
