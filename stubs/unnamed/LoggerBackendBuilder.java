// Stand-in for the maker's logging backend: holds the backend config the app chose before it is installed.
package unnamed;

public class LoggerBackendBuilder {
  public Object config;

  public LoggerBackendBuilder(char[] unused) {}
}
