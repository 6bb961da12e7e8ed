// Stand-in for a health-stats message of two counters.
package unnamed;

public final class LongPairStats extends LiteMessage implements LiteMessageOrBuilder {
  public static final LongPairStats DEFAULT_INSTANCE = new LongPairStats();
  public long first;
  public long second;

  static {
    registerDefaultInstance(LongPairStats.class, DEFAULT_INSTANCE);
  }

  private LongPairStats() {}
}
