// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventSpan extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventSpan DEFAULT_INSTANCE = new EventSpan();

  static {
    registerDefaultInstance(EventSpan.class, DEFAULT_INSTANCE);
  }

  private EventSpan() {}
}
