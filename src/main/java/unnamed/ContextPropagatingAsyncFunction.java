/*
 * Wraps an AsyncFunction so that each apply runs with a captured trace installed on the current
 * request. Any failure is reported through ErrorUtil and rethrown, and the trace that was current
 * before is then reinstalled. Tracer.swap returns the prior trace, which both exit paths hand
 * back.
 */
package unnamed;

import java.io.IOException;

public final class ContextPropagatingAsyncFunction implements AsyncFunction {
  final Object trace;
  final AsyncFunction delegate;

  public ContextPropagatingAsyncFunction(Object trace, AsyncFunction delegate) {
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final ListenableFuture apply(Object input) throws Exception {
    TraceThreadState requestContext = Tracer.currentRequest();
    // Installs this trace for the call; the previous one is restored on every path.
    Object previous = Tracer.swap(requestContext, trace);
    AsyncFunction delegate = this.delegate;
    ListenableFuture result;
    try {
      result = delegate.apply(input);
      // The null check sits inside the try, so this IllegalStateException is also reported, and
      // the trace is restored before it propagates.
      if (result == null) {
        throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
      }
    } catch (Throwable t) {
      try {
        ErrorUtil.report(t);
        throw t;
      } finally {
        Tracer.swap(requestContext, previous);
      }
    }
    Tracer.swap(requestContext, previous);
    return result;
  }

  @Override
  public final String toString() {
    return "propagating=[" + delegate + "]";
  }
}
