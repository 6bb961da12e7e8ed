// Stand-in for a diagnostic-event message that Gauge holds.
package unnamed;

public final class ExceptionRecordProto extends LiteMessage implements LiteMessageOrBuilder {
  public static final ExceptionRecordProto DEFAULT_INSTANCE = new ExceptionRecordProto();

  static {
    registerDefaultInstance(ExceptionRecordProto.class, DEFAULT_INSTANCE);
  }

  private ExceptionRecordProto() {}
}
