// Stand-in for a clearcut log event message: the event code it is logged with.
package unnamed;

public final class EventSettings extends LiteMessage implements LiteMessageOrBuilder {
  public static final EventSettings DEFAULT_INSTANCE = new EventSettings();
  public int bitField;
  public int eventCode;

  static {
    registerDefaultInstance(EventSettings.class, DEFAULT_INSTANCE);
  }

  private EventSettings() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new ExtendableEventBuilder();
    }
    return super.dynamicMethod(method, arg);
  }
}
