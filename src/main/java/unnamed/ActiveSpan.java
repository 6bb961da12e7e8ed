package unnamed;

/**
 * Represents an active span.
 */
public interface ActiveSpan extends Span {
  /**
   * Beyond the Span members, an active span can start children and report an error.
   */
  Span startChild(String name, SpanExtras watcher, boolean sequential);

  Exception getError();
}
