// Stand-in for a diagnostic thread message: the current thread's name, id and priority.
package unnamed;

public final class ThreadInfoProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final ThreadInfoProto DEFAULT_INSTANCE = new ThreadInfoProto();
  public int bitField;
  public String threadName = "";
  public long threadId;
  public int threadPriority;

  static {
    registerDefaultInstance(ThreadInfoProto.class, DEFAULT_INSTANCE);
  }

  private ThreadInfoProto() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new EventBuilderList();
    }
    return super.dynamicMethod(method, arg);
  }

  public static void setThreadPriority(ThreadInfoProto message) {
    message.threadPriority = Thread.currentThread().getPriority();
    message.bitField |= 4;
  }
}
