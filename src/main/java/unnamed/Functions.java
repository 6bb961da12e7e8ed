/*
 * Wraps async callables and functions so that they later run under the connection that was current
 * at wrap time, as read through Tracer.currentConnection().
 */
package unnamed;

import java.util.HashMap;
import java.util.Random;

public final class Functions {
  public static final int FLAG_NONE = 0;

  static {
    Math.abs(new Random().nextInt());
    new HashMap<>();
  }

  /**
   * The trace is captured here, when wrapping, not when the task eventually runs.
   */
  public static final AsyncCallable wrapCallback(AsyncCallable delegate) {
    Object trace = Tracer.currentConnection();
    return new TracePropagatingTask(trace, delegate, 1);
  }

  public static final AsyncFunction wrapAsyncCallback(AsyncFunction delegate) {
    Object trace = Tracer.currentConnection();
    return new ContextPropagatingAsyncFunction(trace, delegate);
  }

  /** Runs callable, with the trace current now, whatever the input. */
  public static final AsyncFunction toMapper(AsyncCallable callable) {
    // Wrapping happens once, so every input reuses the same captured trace.
    AsyncCallable wrapped = wrapCallback(callable);
    return input -> wrapped.call();
  }
}
