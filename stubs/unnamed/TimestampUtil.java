// Stand-in for protobuf's timestamp utilities: Instant's methods, ProtoTimestamp values.
package unnamed;

import java.lang.reflect.Method;

public final class TimestampUtil {
  public static final Method INSTANT_NOW = instantMethod("now");
  public static final Method INSTANT_EPOCH_SECOND = instantMethod("getEpochSecond");
  public static final Method INSTANT_NANO = instantMethod("getNano");
  public static final Method NOW_METHOD = INSTANT_NOW;
  public static final Method EPOCH_SECOND_METHOD = INSTANT_EPOCH_SECOND;
  public static final Method NANO_METHOD = INSTANT_NANO;

  private TimestampUtil() {}

  static Method instantMethod(String name) {
    try {
      return Class.forName("java.time.Instant").getMethod(name);
    } catch (ReflectiveOperationException e) {
      return null;
    }
  }

  public static ProtoTimestamp fromSecondsAndNanos(long seconds, int nanos) {
    return Timestamp.of(ProtoTimestamp.DEFAULT_INSTANCE, seconds, nanos);
  }

  /**
   * Unlike protobuf's Timestamps.fromMillis, this stub has no range check, so out-of-range times
   * are returned rather than rejected.
   */
  public static ProtoTimestamp fromMillis(long millis) {
    return Timestamp.of(ProtoTimestamp.DEFAULT_INSTANCE, 0, millis * 1_000_000L);
  }
}
