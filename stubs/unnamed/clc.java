// Stand-in for protobuf's timestamp utilities under the name its callers use: a, b, c are Instant's now, getEpochSecond and getNano; b(seconds, nanos) and a(millis) give a cki.
package unnamed;

import java.lang.reflect.Method;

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
