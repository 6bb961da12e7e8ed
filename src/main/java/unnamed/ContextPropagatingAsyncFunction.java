package unnamed;

import java.io.IOException;

public final class ContextPropagatingAsyncFunction implements AsyncFunction {
  final ConnectionBase trace;
  final AsyncFunction delegate;

  public ContextPropagatingAsyncFunction(ConnectionBase trace, AsyncFunction delegate) {
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final ListenableFuture apply(Object input) throws Exception {
    RequestContext requestContext = ThreadStateRegistry.currentRequest();
    // Installs this trace for the call; the previous one is restored on every path.
    ConnectionBase previous = ThreadStateRegistry.swap(requestContext, trace);
    AsyncFunction delegate = this.delegate;
    ListenableFuture result;
    try {
      result = delegate.apply(input);
      if (result == null) {
        throw new IllegalStateException("AsyncFunction should return a ListenableFuture instead of null.");
      }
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
