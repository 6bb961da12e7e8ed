// Stand-in for a crash metric's payload message: its summary.
package unnamed;

public final class ReportPayload extends LiteMessage implements LiteMessageOrBuilder {
  public static final ReportPayload DEFAULT_INSTANCE = new ReportPayload();
  public int presence;
  public CrashSummary crashSummary;

  static {
    registerDefaultInstance(ReportPayload.class, DEFAULT_INSTANCE);
  }

  private ReportPayload() {}
}
