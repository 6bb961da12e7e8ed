/*
 * Synchronous Transformer counterpart: it captures a ConnectionBase and swaps it onto the current
 * RequestContext for one apply call. Thrown errors are reported via ErrorUtil and rethrown, and
 * the previous connection is swapped back on both normal and failing exits.
 */
package unnamed;

public final class ContextPropagatingFunction implements Transformer {
  final ConnectionBase trace;
  final Transformer delegate;

  public ContextPropagatingFunction(ConnectionBase trace, Transformer delegate) {
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final Object apply(Object input) {
    RequestContext requestContext = ThreadStateRegistry.currentRequest();
    // Installs this trace for the call; the previous one is restored on every path.
    ConnectionBase previous = ThreadStateRegistry.swap(requestContext, trace);
    Transformer delegate = this.delegate;
    Object result;
    try {
      // A null result is passed through unchanged; no check is made here.
      result = delegate.apply(input);
    } catch (Throwable t) {
      try {
        ErrorUtil.report(t);
        throw t;
      } finally {
        ThreadStateRegistry.swap(requestContext, previous);
      }
    }
    ThreadStateRegistry.swap(requestContext, previous);
    return result;
  }

  @Override
  public final String toString() {
    return "propagating=[" + delegate + "]";
  }
}
