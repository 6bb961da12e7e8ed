// Stand-in for the maker's utility library: the task that writes a java.util.logging-levelled message off the caller's thread.
package unnamed;

import android.util.Log;
import java.util.logging.Level;

public final class LogRunnable implements Runnable {
  private final Level level;
  private final Throwable throwable;
  private final String message;
  private final Object[] params;

  /** The last argument picks the task; its one caller (OpenRoamingUtils.log) passes 2. */
  public LogRunnable(Level level, Throwable throwable, String message, Object[] params, int which) {
    this.level = level;
    this.throwable = throwable;
    this.message = message;
    this.params = params;
  }

  @Override
  public void run() {
    int value = level.intValue();
    int priority =
        value >= Level.SEVERE.intValue()
            ? Log.ERROR
            : value >= Level.WARNING.intValue()
                ? Log.WARN
                : value >= Level.INFO.intValue() ? Log.INFO : Log.DEBUG;
    LoggerBackendHolder.publish("unnamed/OpenRoamingUtils", priority, throwable, message, params);
  }
}
