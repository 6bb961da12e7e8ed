// Stand-in for a diagnostic log event's payload message: package and platform.
package unnamed;

public final class LogEventPayload extends LiteMessage implements LiteMessageOrBuilder {
  public static final LogEventPayload DEFAULT_INSTANCE = new LogEventPayload();
  public int bitField;
  public PackageInfoProto packageInfo;
  public PlatformInfoProto platformInfo;

  static {
    registerDefaultInstance(LogEventPayload.class, DEFAULT_INSTANCE);
  }

  private LogEventPayload() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
