// Stand-in for a system-health metric message that EventRecord holds; no field of it is used.
package unnamed;

public final class EventLayer extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventLayer DEFAULT_INSTANCE = new EventLayer();

  static {
    registerDefaultInstance(EventLayer.class, DEFAULT_INSTANCE);
  }

  private EventLayer() {}
}
