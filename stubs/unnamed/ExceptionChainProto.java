// Stand-in for a diagnostic-event message that Report holds.
package unnamed;

public final class ExceptionChainProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final ExceptionChainProto DEFAULT_INSTANCE = new ExceptionChainProto();

  static {
    registerDefaultInstance(ExceptionChainProto.class, DEFAULT_INSTANCE);
  }

  private ExceptionChainProto() {}
}
