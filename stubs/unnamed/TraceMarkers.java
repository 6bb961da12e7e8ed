// Stand-in for the maker's marker of a thread whose current trace was not set.
package unnamed;

public final class TraceMarkers {
  public static final Object UNSET = new Object();

  private TraceMarkers() {}
}
