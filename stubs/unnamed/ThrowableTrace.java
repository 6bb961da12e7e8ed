// Stand-in for the maker's trace of an uncaught throwable, as handed to crash reports.
package unnamed;

public final class ThrowableTrace {
  public final ActiveSpanNames trace;

  public ThrowableTrace(ActiveSpanNames trace) {
    this.trace = trace;
  }
}
