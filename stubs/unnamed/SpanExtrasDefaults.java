// Stand-in for the maker's span extras: none.
package unnamed;

public final class SpanExtrasDefaults {
  public static final SpanExtras EMPTY = new SpanExtras();

  private SpanExtrasDefaults() {}
}
