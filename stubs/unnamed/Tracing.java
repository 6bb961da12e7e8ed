// Stand-in for the maker's transport tracing (tags and trace levels), switched off: no tags are made.
package unnamed;

public final class Tracing {
  /** The trace level; 0 is off. */
  public static final int level = 0;

  private Tracing() {}

  /** No tag while tracing is off. */
  public static <T> T newTag() {
    return null;
  }
}
