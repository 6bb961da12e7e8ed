// Stand-in for a diagnostic event envelope message, carried as an extension of EventWrapper.
package unnamed;

public final class EventEnvelope extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventEnvelope DEFAULT_INSTANCE = new EventEnvelope();
  public int bitField;
  public EventDetails details;

  static {
    registerDefaultInstance(EventEnvelope.class, DEFAULT_INSTANCE);
  }

  private EventEnvelope() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }

  public static final EventExtension EXTENSION = new EventExtension(1, DEFAULT_INSTANCE);
}
