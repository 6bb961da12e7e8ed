// Stand-in for the maker's logging backend: the installed backend config, which writes log lines to android.util.Log.
package unnamed;

import android.util.Log;
import java.util.concurrent.atomic.AtomicReference;

public final class LoggerBackendHolder {
  /** The config the app sets once (DebugLoggerConfig or ReleaseLoggerConfig). */
  public static final AtomicReference<Object> reference = new AtomicReference<>();

  private static volatile Object active = LoggerDefaults.defaultConfig;

  private LoggerBackendHolder() {}

  /** Makes the config set in {@link #reference} the one that loggers write through. */
  public static void onConfigured() {
    Object config = reference.get();
    if (config != null) {
      active = config;
    }
  }

  /** Writes one statement under the tag prefix plus the logger's class name. */
  static void publish(
      String loggerName, int priority, Throwable cause, String message, Object[] args) {
    Object config = active;
    String prefix;
    LogFormatter formatter;
    if (config instanceof DebugLoggerConfig) {
      prefix = ((DebugLoggerConfig) config).prefix;
      formatter = ((DebugLoggerConfig) config).formatter;
    } else {
      ReleaseLoggerConfig release = (ReleaseLoggerConfig) config;
      if (priority < release.level) {
        return;
      }
      prefix = release.prefix;
      formatter = release.formatter;
    }
    int nameStart = Math.max(loggerName.lastIndexOf('/'), loggerName.lastIndexOf('.')) + 1;
    String tag = prefix + loggerName.substring(nameStart);
    String text = formatter.format(message, args);
    switch (priority) {
      case Log.ERROR:
        Log.e(tag, text, cause);
        break;
      case Log.WARN:
        Log.w(tag, text, cause);
        break;
      case Log.INFO:
        Log.i(tag, text, cause);
        break;
      default:
        Log.d(tag, text, cause);
        break;
    }
  }
}
