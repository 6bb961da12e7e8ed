/*
 * Wraps an AsyncCallable so that its call runs with a stored trace installed as current. Whatever
 * trace was current before is put back, whether the call returns or throws.
 */
package unnamed;

/**
 * Runs the wrapped task with the trace that was current when it was wrapped, as
 * ContextPropagatingAsyncFunction does for an async function.
 */
public final class TracePropagatingTask implements AsyncCallable {
  final Object trace;
  final AsyncCallable delegate;

  public TracePropagatingTask(Object trace, AsyncCallable delegate, int kind) {
    this.trace = trace;
    this.delegate = delegate;
  }

  @Override
  public final ListenableFuture call() throws Exception {
    TraceThreadState requestContext = Tracer.currentRequest();
    // swap returns the trace it replaces, and both exit paths use that value to restore the
    // caller's trace.
    Object previous = Tracer.swap(requestContext, trace);
    ListenableFuture result;
    try {
      result = delegate.call();
      // A null future is turned into an exception inside the try, so it goes through the same
      // report-and-restore path as any other failure.
      if (result == null) {
        throw new IllegalStateException("AsyncCallable should return a ListenableFuture instead of null.");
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
