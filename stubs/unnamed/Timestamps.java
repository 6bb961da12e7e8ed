// Stand-in for protobuf's timestamp utilities: a Timestamp from epoch milliseconds.
package unnamed;

public final class Timestamps {
  private Timestamps() {}

  public static Timestamp fromMillis(long millis) {
    return Timestamp.of(Timestamp.DEFAULT_INSTANCE, 0, millis * 1_000_000L);
  }
}
