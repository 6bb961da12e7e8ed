// Stand-in for Guava's FluentFuture: the future the FutureUtils helpers return, with chaining calls.
package unnamed;

import java.util.concurrent.Executor;
import java.util.function.Function;

public class ChainableFuture<V> extends DeferredFuture<V> {
  /** Returns the future itself when it already chains, else a future that follows it. */
  public static <V> ChainableFuture<V> from(ListenableFuture<V> future) {
    if (future instanceof ChainableFuture) {
      return (ChainableFuture<V>) future;
    }
    ChainableFuture<V> chained = new ChainableFuture<>();
    chained.setFuture(future);
    return chained;
  }

  public final <T> ChainableFuture<T> transform(Function<? super V, T> function, Executor executor) {
    return FutureUtils.transform(this, function, executor);
  }
}
