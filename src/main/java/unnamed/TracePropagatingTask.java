package unnamed;

/**
 * Runs the wrapped task with the trace that was current when it was wrapped, as
 * ContextPropagatingAsyncFunction does for an async function.
 */
public final class TracePropagatingTask implements Task2 {
  final ConnectionBase trace;
  final Task2 delegate;

  public TracePropagatingTask(ConnectionBase trace, Task2 delegate, int kind) {
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final ListenableFuture call() throws Exception {
    RequestContext requestContext = ThreadStateRegistry.currentRequest();
    ConnectionBase previous = ThreadStateRegistry.swap(requestContext, trace);
    ListenableFuture result;
    try {
      result = delegate.call();
      if (result == null) {
        throw new IllegalStateException("AsyncCallable should return a ListenableFuture instead of null.");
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
