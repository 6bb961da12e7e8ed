// Stand-in for the maker's process-reporting metric config.
package unnamed;

public final class ProcessReportingConfig {
  public final int enablement;
  public final String reportingProcessShortName;

  public ProcessReportingConfig(int enablement, String reportingProcessShortName) {
    this.enablement = enablement;
    this.reportingProcessShortName = reportingProcessShortName;
  }
}
