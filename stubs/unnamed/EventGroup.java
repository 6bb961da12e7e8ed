// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventGroup extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventGroup DEFAULT_INSTANCE = new EventGroup();

  static {
    registerDefaultInstance(EventGroup.class, DEFAULT_INSTANCE);
  }

  private EventGroup() {}
}
