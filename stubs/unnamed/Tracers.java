// Stand-in for the maker's tracing wrappers: with tracing off, a function runs as it is.
package unnamed;

public final class Tracers {
  private Tracers() {}

  public static <T> T wrapFunction(T function) {
    return function;
  }
}
