// Stand-in for the maker's logging backend: the debug-build backend config, which writes every level under its tag prefix.
package unnamed;

public class DebugLoggerConfig {
  public final String prefix;
  public final LogFormatter formatter;

  public DebugLoggerConfig() {
    this("", new LogFormatter());
  }

  public DebugLoggerConfig(String prefix) {
    this(prefix, new LogFormatter());
  }

  public DebugLoggerConfig(String prefix, LogFormatter formatter) {
    this.prefix = prefix;
    this.formatter = formatter;
  }
}
