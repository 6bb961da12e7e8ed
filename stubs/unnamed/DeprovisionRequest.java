// Stand-in for the background-work library's periodic request.
package unnamed;

import java.time.Duration;

/**
 * Input data is always empty, unlike WorkManager's, where it can be set.
 */
public final class DeprovisionRequest extends WorkRequest {
  DeprovisionRequest(Class<?> workerClass, WorkConstraints constraints, Duration initialDelay,
      Duration interval) {
    super(workerClass, WorkInputData.EMPTY, constraints, initialDelay,
        OneTimeWorkRequestBuilder.DEFAULT_BACKOFF, interval);
  }
}
