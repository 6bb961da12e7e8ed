// Stand-in for a collection-basis filter message: the types it allows, and a spec.
package unnamed;

public final class EventFilter extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventFilter DEFAULT_INSTANCE = new EventFilter();
  public ProtoList filterTypes = ProtoArrayList.EMPTY;
  public EventSpec spec;

  static {
    registerDefaultInstance(EventFilter.class, DEFAULT_INSTANCE);
  }

  private EventFilter() {}

  public static MessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
}
