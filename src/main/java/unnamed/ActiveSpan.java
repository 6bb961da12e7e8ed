package unnamed;

/**
 * Represents an active span.
 */
public interface ActiveSpan extends bpc {
  /**
   * Beyond the bpc members, an active span can start children and report an error.
   */
  bpc startChild(String name, SpanExtras watcher, boolean sequential);

  Exception getError();
}
