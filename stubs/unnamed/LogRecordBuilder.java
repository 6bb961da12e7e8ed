// Stand-in for the maker's fluent logging library: one log statement (level, cause, site, rate limit), written by its log call.
package unnamed;

import android.os.SystemClock;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * The callers name each member several ways (the library's versions differ): the site setters all
 * take (class, method, line, file), the cause setters a Throwable, and every log member a printf
 * format with its arguments.
 */
public class LogRecordBuilder {
  /** Last time a rate-limited statement was written, by log site. */
  private static final Map<String, Long> lastWritten = new ConcurrentHashMap<>();

  public final FluentLogger logger;
  public final int priority;
  public Throwable cause;
  public String site;
  private long minIntervalMillis;

  public LogRecordBuilder(FluentLogger logger, int priority) {
    this.logger = logger;
    this.priority = priority;
  }

  public LogRecordBuilder withCause(Throwable cause) {
    this.cause = cause;
    return this;
  }

  public LogRecordBuilder withLogSite(String className, String method, int line, String file) {
    site = className + "#" + method + ":" + line;
    return this;
  }

  public LogRecordBuilder withInjectedLogSite(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  public LogRecordBuilder withSourceLocation(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  public LogRecordBuilder withCallerInfo(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  public LogRecordBuilder withSource(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  public LogRecordBuilder withSite(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  public LogRecordBuilder withLocation(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  public LogRecordBuilder at(String className, String method, int line, String file) {
    return withLogSite(className, method, line, file);
  }

  /** Writes this statement at most once per period at its log site. */
  public LogRecordBuilder atMostEvery(int period, TimeUnit unit) {
    minIntervalMillis = unit.toMillis(period);
    return this;
  }

  public void log(String message, Object... args) {
    if (minIntervalMillis > 0) {
      String key = site != null ? site : logger.name + "|" + message;
      long now = SystemClock.elapsedRealtime();
      Long last = lastWritten.get(key);
      if (last != null && now - last < minIntervalMillis) {
        return;
      }
      lastWritten.put(key, now);
    }
    LoggerBackendHolder.publish(logger.name, priority, cause, message, args);
  }

  public void logWithArg(String message, Object arg) {
    log(message, arg);
  }

  public void logWithArgument(String message, Object arg) {
    log(message, arg);
  }

  public void logWithArgAndInt(String message, Object arg, int value) {
    log(message, arg, value);
  }

  public void logWithArgs(String message, Object... args) {
    log(message, args);
  }

  public void logWithInt(String message, int value) {
    log(message, value);
  }

  public void logWithInts(String message, int first, int second) {
    log(message, first, second);
  }

  public void logWithNumber(String message, long value) {
    log(message, value);
  }

  public void logValues(String message, Object... args) {
    log(message, args);
  }

  public void logf(String message, Object... args) {
    log(message, args);
  }

  public void logFormat(String message, Object... args) {
    log(message, args);
  }

  public void logFormatted(String message, Object... args) {
    log(message, args);
  }
}
