// Stand-in for the maker's performance tracing mode; 0 is off.
package unnamed;

public final class PerfTrace {
  public static final int mode = 0;

  private PerfTrace() {}
}
