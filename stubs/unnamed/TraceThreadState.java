// Stand-in for the maker's per-thread tracing state: the thread's current trace.
package unnamed;

public final class TraceThreadState {
  public Object currentTrace;
}
