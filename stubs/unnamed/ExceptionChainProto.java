// Stand-in for a diagnostic exception chain message: the outermost frame, then each cause.
package unnamed;

public final class ExceptionChainProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final ExceptionChainProto DEFAULT_INSTANCE = new ExceptionChainProto();
  public int bitField;
  public ExceptionFrameProto frame;
  public ProtoList causes = ProtoArrayList.EMPTY;

  static {
    registerDefaultInstance(ExceptionChainProto.class, DEFAULT_INSTANCE);
  }

  private ExceptionChainProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 3) {
      return new MessageInfo(DEFAULT_INSTANCE, "", new Object[] {ExceptionFrameProto.class});
    }
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
