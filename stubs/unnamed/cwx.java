// Stand-in for a library message that RangeSpec holds; no field of it is read or set.
package unnamed;

public final class cwx extends LiteMessage implements LiteMessageOrBuilder {
  public static final cwx DEFAULT_INSTANCE = new cwx();

  static {
    registerDefaultInstance(cwx.class, DEFAULT_INSTANCE);
  }

  private cwx() {}
}
