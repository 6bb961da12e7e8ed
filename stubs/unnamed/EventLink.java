// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventLink extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventLink DEFAULT_INSTANCE = new EventLink();

  static {
    registerDefaultInstance(EventLink.class, DEFAULT_INSTANCE);
  }

  private EventLink() {}
}
