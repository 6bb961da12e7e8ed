// Stand-in for Guava's immediate failed future: done from the start with the given failure.
package unnamed;

public final class FailedFuture<V> extends ChainableFuture<V> {
  public FailedFuture(Throwable failure) {
    setException(failure);
  }
}
