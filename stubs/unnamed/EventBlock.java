// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventBlock extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventBlock DEFAULT_INSTANCE = new EventBlock();

  static {
    registerDefaultInstance(EventBlock.class, DEFAULT_INSTANCE);
  }

  private EventBlock() {}
}
