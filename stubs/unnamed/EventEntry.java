// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventEntry extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventEntry DEFAULT_INSTANCE = new EventEntry();

  static {
    registerDefaultInstance(EventEntry.class, DEFAULT_INSTANCE);
  }

  private EventEntry() {}
}
