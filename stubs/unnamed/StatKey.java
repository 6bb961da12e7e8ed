// Stand-in for a health-stats key message: its name with presence bit 2.
package unnamed;

public final class StatKey extends LiteMessage implements LiteMessageOrBuilder {
  public static final StatKey DEFAULT_INSTANCE = new StatKey();
  public int bitField0;
  public String name = "";

  static {
    registerDefaultInstance(StatKey.class, DEFAULT_INSTANCE);
  }

  private StatKey() {}
}
