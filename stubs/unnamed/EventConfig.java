// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventConfig extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventConfig DEFAULT_INSTANCE = new EventConfig();

  static {
    registerDefaultInstance(EventConfig.class, DEFAULT_INSTANCE);
  }

  private EventConfig() {}
}
