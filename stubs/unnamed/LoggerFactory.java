// Stand-in for the maker's logging backend: process-wide logging state; current holds the log context in use.
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class LoggerFactory {
  public static final LoggerFactory instance = new LoggerFactory();

  public final AtomicReference<Object> current = new AtomicReference<>();

  private LoggerFactory() {}
}
