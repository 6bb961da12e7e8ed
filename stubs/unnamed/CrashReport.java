// Stand-in for a crash metric message: its payload; newBuilder() gives its builder.
package unnamed;

public final class CrashReport extends LiteMessage implements LiteMessageOrBuilder {
  public static final CrashReport DEFAULT_INSTANCE = new CrashReport();
  public ReportPayload payload;

  static {
    registerDefaultInstance(CrashReport.class, DEFAULT_INSTANCE);
  }

  private CrashReport() {}

  @Override
  protected Object dynamicMethod(int method, Object arg) {
    if (method == 5) {
      return new CrashReportBuilder();
    }
    return super.dynamicMethod(method, arg);
  }

  public static CrashReportBuilder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }
}
