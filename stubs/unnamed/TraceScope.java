// Stand-in for the maker's trace scope: the trace made current, and whether the thread's trace was unset before.
package unnamed;

public final class TraceScope {
  public final Trace trace;
  public final boolean unset;

  public TraceScope(Trace trace, boolean unset) {
    this.trace = trace;
    this.unset = unset;
  }
}
