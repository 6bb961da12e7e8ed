// Stand-in for the maker's crash-report subscription: records one report.
package unnamed;

public interface ReportRecorder {
  ListenableFuture record(Object report);
}
