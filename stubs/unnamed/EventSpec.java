// Stand-in for a collection-basis spec message: the types it requires, and a filter.
package unnamed;

public final class EventSpec extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventSpec DEFAULT_INSTANCE = new EventSpec();
  public ProtoList specTypes = ProtoArrayList.EMPTY;
  public EventFilter filter;

  static {
    registerDefaultInstance(EventSpec.class, DEFAULT_INSTANCE);
  }

  private EventSpec() {}

  public static MessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
}
