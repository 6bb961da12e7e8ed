// Stand-in for the maker's tracer: each thread's current trace, and spans started under it.
package unnamed;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public final class Tracer {
  public static final ThreadLocal<TraceThreadState> THREAD_STATE = ThreadLocal.withInitial(TraceThreadState::new);
  /** Traces deeper than this print with repeated runs of span names collapsed. */
  public static final int depthLimit = 250;
  /** Names whose root traces record nothing. */
  public static final Set<String> suppressed = new CopyOnWriteArraySet<>();

  public Tracer(Object unused, Object unused2, Object unused3) {}

  public static void setCurrentTrace(TraceThreadState state, Object trace) {
    state.currentTrace = trace;
  }

  /** The calling thread's tracing state. */
  public static TraceThreadState currentRequest() {
    return THREAD_STATE.get();
  }

  /** The calling thread's current trace, to be carried to another thread. */
  public static Object currentConnection() {
    return THREAD_STATE.get().currentTrace;
  }

  /** Makes trace current in state and returns the trace it replaces. */
  public static Object swap(TraceThreadState state, Object trace) {
    Object previous = state.currentTrace;
    setCurrentTrace(state, trace);
    return previous;
  }

  public static boolean isSuppressed(String name) {
    return suppressed.contains(name);
  }

  /** The thread's current span, or null. */
  public static Span currentSpan() {
    Object current = THREAD_STATE.get().currentTrace;
    return current instanceof Span ? (Span) current : null;
  }

  /** Starts a span under the thread's current trace, or a new root trace, and makes it current. */
  public static TraceSpan startSpan(String name, int kind) {
    TraceThreadState state = THREAD_STATE.get();
    Object current = state.currentTrace;
    Trace span = current instanceof Trace
        ? ((Trace) current).createChild(name, SpanExtrasDefaults.EMPTY)
        : new RootTrace(name, SpanExtrasDefaults.EMPTY, false);
    setCurrentTrace(state, span);
    return new TraceSpan(span);
  }
}
