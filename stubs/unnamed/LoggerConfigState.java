// Stand-in for the maker's logging backend: the once-per-process guard of backend configuration.
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class LoggerConfigState {
  public static final AtomicBoolean configured = new AtomicBoolean(false);

  private LoggerConfigState() {}
}
