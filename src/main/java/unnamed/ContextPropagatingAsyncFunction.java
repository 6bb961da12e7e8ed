package unnamed;

import java.io.IOException;

public final class ContextPropagatingAsyncFunction implements ResultMapper {
  final ConnectionBase trace;
  final ResultMapper delegate;

  public ContextPropagatingAsyncFunction(ConnectionBase trace, ResultMapper delegate) {
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final FlagValue call(Object input) throws IOException {
    RequestContext requestContext = ThreadStateRegistry.currentRequest();
    // Installs this trace for the call; the previous one is restored on every path.
    ConnectionBase previous = ThreadStateRegistry.swap(requestContext, trace);
    ResultMapper delegate = this.delegate;
    FlagValue result;
    try {
      result = delegate.call(input);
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
