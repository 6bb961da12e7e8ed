// Stand-in for a health-stats timer message: count, time and key with their presence bits.
package unnamed;

public final class TimerProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final TimerProto DEFAULT_INSTANCE = new TimerProto();
  public int bitField0;
  public int count;
  public long time;
  public StatKey key;

  static {
    registerDefaultInstance(TimerProto.class, DEFAULT_INSTANCE);
  }

  private TimerProto() {}
}
