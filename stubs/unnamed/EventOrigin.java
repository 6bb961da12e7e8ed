// Stand-in for a system-health metric message that EventRecord holds; no field of it is read or set.
package unnamed;

public final class EventOrigin extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventOrigin DEFAULT_INSTANCE = new EventOrigin();

  static {
    registerDefaultInstance(EventOrigin.class, DEFAULT_INSTANCE);
  }

  private EventOrigin() {}
}
