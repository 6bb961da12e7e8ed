// Stand-in for the metrics library's lifecycle interface of a metric service: told when the app resumes.
package unnamed;

public interface MetricLifecycle {
  void onResume();
}
