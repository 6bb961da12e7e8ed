// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventMark extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventMark DEFAULT_INSTANCE = new EventMark();

  static {
    registerDefaultInstance(EventMark.class, DEFAULT_INSTANCE);
  }

  private EventMark() {}
}
