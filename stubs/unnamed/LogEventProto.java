// Stand-in for a diagnostic log event message: platform code, payload, event and exception.
package unnamed;

public final class LogEventProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final LogEventProto DEFAULT_INSTANCE = new LogEventProto();
  public int bitField;
  public int platformCode;
  public LogEventPayload payload;
  public EventWrapper event;
  public ExceptionRecordProto exception;

  static {
    registerDefaultInstance(LogEventProto.class, DEFAULT_INSTANCE);
  }

  private LogEventProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
