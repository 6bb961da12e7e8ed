// Stand-in for the crash metric message's builder: sets its payload.
package unnamed;

public final class CrashReportBuilder extends MessageBuilder {
  public CrashReportBuilder setPayload(ReportPayload payload) {
    ((CrashReport) mutableInstance()).payload = payload;
    return this;
  }
}
