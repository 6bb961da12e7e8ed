// Stand-in for the data-store library's trace wrappers: wrapped work runs under the trace current when it was wrapped.
package unnamed;

import java.util.concurrent.Callable;

public final class Initializers {
  private Initializers() {}

  public static <T> StoreTask<T> wrap(StoreTask<T> task) {
    task.trace = Tracer.currentConnection();
    return task;
  }

  public static Initializable wrapTask(Initializable task) {
    Object trace = Tracer.currentConnection();
    return () -> inTrace(trace, task::initialize);
  }

  static <V> V inTrace(Object trace, Callable<V> work) throws Exception {
    TraceThreadState state = Tracer.currentRequest();
    Object previous = Tracer.swap(state, trace);
    try {
      return work.call();
    } finally {
      Tracer.swap(state, previous);
    }
  }
}
