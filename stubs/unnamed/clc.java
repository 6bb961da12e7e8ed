// Stand-in for protobuf's timestamp utilities, named as their caller uses them.
package unnamed;

import java.lang.reflect.Method;

/**
 * a, b and c are Instant.now, getEpochSecond and getNano; b(seconds, nanos) and a(millis) give a
 * cki.
 */
public final class clc {
  public static final Method a = TimestampUtil.instantMethod("now");
  public static final Method b = TimestampUtil.instantMethod("getEpochSecond");
  public static final Method c = TimestampUtil.instantMethod("getNano");

  private clc() {}

  public static cki b(long seconds, int nanos) {
    return Timestamp.of(cki.DEFAULT_INSTANCE, seconds, nanos);
  }

  public static cki a(long millis) {
    return Timestamp.of(cki.DEFAULT_INSTANCE, 0, millis * 1_000_000L);
  }
}
