// Stand-in for protobuf's Timestamp message: seconds and nanoseconds since the epoch.
package unnamed;

public class Timestamp extends LiteMessage implements LiteMessageOrBuilder {
  public static final Timestamp DEFAULT_INSTANCE = new Timestamp();

  public long seconds;
  public int nanos;

  static {
    registerDefaultInstance(Timestamp.class, DEFAULT_INSTANCE);
  }

  Timestamp() {}

  /** Fills a new {@code T} with a normalized time: nanos in [0, 1e9). */
  static <T extends Timestamp> T of(T defaultInstance, long seconds, long nanos) {
    T timestamp = defaultInstance.newMutableInstance();
    timestamp.seconds = Math.addExact(seconds, Math.floorDiv(nanos, 1_000_000_000L));
    timestamp.nanos = (int) Math.floorMod(nanos, 1_000_000_000L);
    timestamp.makeImmutable();
    return timestamp;
  }
}
