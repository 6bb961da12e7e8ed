// Stand-in for Guava's SettableFuture: a future completed from outside by set, setException or setFuture.
package unnamed;

public class SettableResultFuture<V> extends DeferredFuture<V> {
  @Override
  public boolean set(V value) {
    return super.set(value);
  }

  @Override
  public boolean setException(Throwable failure) {
    return super.setException(failure);
  }

  @Override
  public boolean setFuture(ListenableFuture<? extends V> future) {
    return super.setFuture(future);
  }
}
