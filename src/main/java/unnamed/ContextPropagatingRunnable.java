/*
 * Runs a Runnable with a captured ConnectionBase swapped onto the current RequestContext. Failures
 * are reported and rethrown, and the earlier connection is swapped back afterwards. The
 * ContextSlot is consulted first, before any swap.
 */
package unnamed;

public final class ContextPropagatingRunnable implements Runnable {
  final ContextSlot state;
  final ConnectionBase trace;
  final Runnable delegate;

  public ContextPropagatingRunnable(ContextSlot state, ConnectionBase trace, Runnable delegate) {
    this.state = state;
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final void run() {
    // If the slot already holds a value, run throws NullPointerException, the delegate never runs
    // and the thread's trace is left untouched.
    if ((ContextHolder) state.value != null) {
      throw null;
    }

    ConnectionBase trace = this.trace;
    Runnable delegate = this.delegate;
    RequestContext requestContext = ThreadStateRegistry.currentRequest();
    // Installs this trace for the run; the previous one is restored on every path.
    ConnectionBase previous = ThreadStateRegistry.swap(requestContext, trace);
    try {
      delegate.run();
    } catch (Throwable t) {
      try {
        ErrorUtil.report(t);
        throw t;
      } finally {
        ThreadStateRegistry.swap(requestContext, previous);
      }
    }
    ThreadStateRegistry.swap(requestContext, previous);
  }

  @Override
  public final String toString() {
    return "propagating=[" + delegate + "]";
  }
}
