// Stand-in for a health-stats message of two lists.
package unnamed;

public final class EventLists extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventLists DEFAULT_INSTANCE = new EventLists();
  public ProtoList firstList = ProtoArrayList.EMPTY;
  public ProtoList secondList = ProtoArrayList.EMPTY;

  static {
    registerDefaultInstance(EventLists.class, DEFAULT_INSTANCE);
  }

  private EventLists() {}
}
