// Stand-in for the suspend lambda Room hands to runBlocking: calls the wrapped suspend block.
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class SuspendBlockLambda implements Function2<Object, Continuation<Object>, Object> {
  private final Function1<Continuation<Object>, Object> block;

  public SuspendBlockLambda(Function1<Continuation<Object>, Object> block, Continuation<Object> completion, int arity) {
    this.block = block;
  }

  /** Runs the block in the given continuation; a suspended block returns COROUTINE_SUSPENDED. */
  @Override
  public Object invoke(Object scope, Continuation<Object> continuation) {
    return block.invoke(continuation);
  }
}
