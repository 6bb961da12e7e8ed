// Stand-in for a library message that Report holds; no field of it is read or set.
package unnamed;

public final class ReportSummary extends LiteMessage implements LiteMessageOrBuilder {
  public static final ReportSummary DEFAULT_INSTANCE = new ReportSummary();

  static {
    registerDefaultInstance(ReportSummary.class, DEFAULT_INSTANCE);
  }

  private ReportSummary() {}
}
