// Stand-in for the data-store library's merged functions: kind 8 ends an initialization through DeferredTask's finishing case.
package unnamed;

import java.util.function.Function;

public final class CombineFunction<T> implements Function<Object, Object> {
  private final InitializationTask<T> owner;
  private final int kind;

  public CombineFunction(InitializationTask<T> owner, int kind) {
    this.owner = owner;
    this.kind = kind;
  }

  /** Once every initializer is done, the taken initializer list is let go. */
  @Override
  public Object apply(Object results) {
    if (kind != 8) {
      throw new IllegalArgumentException("Unknown function " + kind);
    }
    return new DeferredTask(owner, kind).call();
  }
}
