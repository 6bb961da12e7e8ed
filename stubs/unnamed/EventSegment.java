// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventSegment extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventSegment DEFAULT_INSTANCE = new EventSegment();

  static {
    registerDefaultInstance(EventSegment.class, DEFAULT_INSTANCE);
  }

  private EventSegment() {}
}
