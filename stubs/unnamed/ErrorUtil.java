// Stand-in for the maker's tracing error helper: notes on an error the trace it was thrown under.
package unnamed;

public final class ErrorUtil {
  private ErrorUtil() {}

  public static void report(Throwable t) {
    Object trace = Tracer.currentConnection();
    if (trace != null && trace != TraceMarkers.UNSET) {
      t.addSuppressed(new Exception("Thrown under trace: " + trace));
    }
  }
}
