// Stand-in for a clearcut collection-basis message: a type, a spec or a filter.
package unnamed;

public final class EventSource extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventSource DEFAULT_INSTANCE = new EventSource();
  public int type;
  public EventSpec spec;
  public EventFilter filter;

  static {
    registerDefaultInstance(EventSource.class, DEFAULT_INSTANCE);
  }

  private EventSource() {}

  public static MessageBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
}
