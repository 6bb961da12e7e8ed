package unnamed;

/** The usage-log sources the log service accepts. */
public final class LogSources {
  /** The source of the logs this app sends itself. */
  public static final String DEFAULT = "GWP";

  private LogSources() {}
}
