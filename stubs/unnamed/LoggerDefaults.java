// Stand-in for the maker's logging backend: the config loggers use until the app configures one.
package unnamed;

public final class LoggerDefaults {
  public static final ReleaseLoggerConfig defaultConfig = new ReleaseLoggerConfig();

  private LoggerDefaults() {}
}
