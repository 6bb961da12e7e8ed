// Stand-in for an extendable diagnostic event message: its extensions by number.
package unnamed;

public final class EventWrapper extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventWrapper DEFAULT_INSTANCE = new EventWrapper();
  public LiteMapField extensions = LiteMapField.EMPTY;

  static {
    registerDefaultInstance(EventWrapper.class, DEFAULT_INSTANCE);
  }

  private EventWrapper() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 3) {
      return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {EventEnvelope.class});
    }
    if (method == 5) {
      return new ExtendableEventBuilder();
    }
    return super.dynamicMethod(method, arg);
  }
}
