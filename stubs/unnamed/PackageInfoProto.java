// Stand-in for a diagnostic log event's package message.
package unnamed;

public final class PackageInfoProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final PackageInfoProto DEFAULT_INSTANCE = new PackageInfoProto();
  public int bitField;
  public String packageName = "";

  static {
    registerDefaultInstance(PackageInfoProto.class, DEFAULT_INSTANCE);
  }

  private PackageInfoProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
