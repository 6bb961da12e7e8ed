// Stand-in for the maker's span handle from Tracer.startSpan: closing it ends the span.
package unnamed;

public final class TraceSpan {
  public final Trace trace;
  /** The work the span waits for, if any. */
  public Object future;

  TraceSpan(Trace trace) {
    this.trace = trace;
  }

  public void attach(Object future) {
    this.future = future;
  }

  public void close() {
    if (trace instanceof Span) {
      ((Span) trace).close();
    }
  }
}
