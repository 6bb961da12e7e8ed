// Stand-in for Guava's shared immediate futures: futures already done with a null value.
package unnamed;

public final class ImmediateFutures {
  public static final ListenableFuture NULL = FutureUtils.immediateFuture(null);
  public static final ListenableFuture EMPTY = FutureUtils.immediateFuture(null);

  private ImmediateFutures() {}
}
