// Stand-in for the maker's extra data a span is started with.
package unnamed;

public final class SpanExtras {}
