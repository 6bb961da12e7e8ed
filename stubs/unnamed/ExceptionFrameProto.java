// Stand-in for a diagnostic exception frame message: the exception's class and message.
package unnamed;

public final class ExceptionFrameProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final ExceptionFrameProto DEFAULT_INSTANCE = new ExceptionFrameProto();
  public int bitField;
  public String className = "";
  public String message = "";

  static {
    registerDefaultInstance(ExceptionFrameProto.class, DEFAULT_INSTANCE);
  }

  private ExceptionFrameProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new ExceptionFrameBuilder();
    }
    return super.dynamicMethod(method, arg);
  }
}
