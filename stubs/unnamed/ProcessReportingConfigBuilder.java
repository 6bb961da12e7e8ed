// Stand-in for the maker's process-reporting config builder; 0 means unset.
package unnamed;

public final class ProcessReportingConfigBuilder {
  public int enablement;
  public String reportingProcessShortName;

  public ProcessReportingConfigBuilder(Object unused) {}
}
