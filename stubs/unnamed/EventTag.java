// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventTag extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventTag DEFAULT_INSTANCE = new EventTag();

  static {
    registerDefaultInstance(EventTag.class, DEFAULT_INSTANCE);
  }

  private EventTag() {}
}
