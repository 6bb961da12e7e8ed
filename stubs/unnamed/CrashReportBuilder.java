// Stand-in for the crash metric message's builder: sets its payload.
package unnamed;

public final class CrashReportBuilder extends MessageBuilder {
  public CrashReportBuilder setPayload(ReportPayload payload) {
    if (!instance.isMutable()) {
      copyOnWrite();
    }
    ((CrashReport) instance).payload = payload;
    return this;
  }
}
