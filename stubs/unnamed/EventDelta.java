// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventDelta extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventDelta DEFAULT_INSTANCE = new EventDelta();

  static {
    registerDefaultInstance(EventDelta.class, DEFAULT_INSTANCE);
  }

  private EventDelta() {}
}
