// Stand-in for a diagnostic log event's platform message.
package unnamed;

public final class PlatformInfoProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final PlatformInfoProto DEFAULT_INSTANCE = new PlatformInfoProto();
  public int bitField;
  public int platformType;

  static {
    registerDefaultInstance(PlatformInfoProto.class, DEFAULT_INSTANCE);
  }

  private PlatformInfoProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
