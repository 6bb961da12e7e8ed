// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventState extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventState DEFAULT_INSTANCE = new EventState();

  static {
    registerDefaultInstance(EventState.class, DEFAULT_INSTANCE);
  }

  private EventState() {}
}
