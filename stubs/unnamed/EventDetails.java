// Stand-in for a diagnostic event's details message: time, zone offset, type, source and extras.
package unnamed;

public final class EventDetails extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventDetails DEFAULT_INSTANCE = new EventDetails();
  public int bitField;
  public long eventTime;
  public long timezoneOffset;
  public int eventType;
  public int eventSourceType;
  public EventSource eventSource;
  public ProtoList extras = ProtoArrayList.EMPTY;

  static {
    registerDefaultInstance(EventDetails.class, DEFAULT_INSTANCE);
  }

  private EventDetails() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
