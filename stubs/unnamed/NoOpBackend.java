// Stand-in for the maker's logging backend: the log context that adds nothing to a log line.
package unnamed;

public final class NoOpBackend {
  public static final NoOpBackend INSTANCE = new NoOpBackend();

  private NoOpBackend() {}
}
