// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventMember extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventMember DEFAULT_INSTANCE = new EventMember();

  static {
    registerDefaultInstance(EventMember.class, DEFAULT_INSTANCE);
  }

  private EventMember() {}
}
