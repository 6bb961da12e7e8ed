// Stand-in for a diagnostic exception record message: thread, exception chain, level and names.
package unnamed;

public final class ExceptionRecordProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final ExceptionRecordProto DEFAULT_INSTANCE = new ExceptionRecordProto();
  public int bitField;
  public ThreadInfoProto thread;
  public String threadName = "";
  public int level;
  public String className = "";
  public ExceptionChainProto chain;

  static {
    registerDefaultInstance(ExceptionRecordProto.class, DEFAULT_INSTANCE);
  }

  private ExceptionRecordProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }
}
