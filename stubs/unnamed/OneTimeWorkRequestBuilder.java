// Stand-in for the background-work library's one-time request builder.
package unnamed;

import java.time.Duration;

public final class OneTimeWorkRequestBuilder {
  static final Duration DEFAULT_BACKOFF = Duration.ofSeconds(30);

  private final Class<?> workerClass;
  private WorkInputData input = WorkInputData.EMPTY;
  private WorkConstraints constraints = WorkConstraints.NONE;
  private Duration initialDelay = Duration.ZERO;
  private Duration backoffDelay = DEFAULT_BACKOFF;

  public OneTimeWorkRequestBuilder(Class<?> workerClass) {
    this.workerClass = workerClass;
  }

  public OneTimeWorkRequestBuilder setInputData(WorkInputData input) {
    this.input = input;
    return this;
  }

  /** No quota applies here: expedited work runs like any other once it is due. */
  public OneTimeWorkRequestBuilder setExpedited(QuotaPolicy policy) {
    return this;
  }

  public OneTimeWorkRequestBuilder setConstraints(WorkConstraints constraints) {
    this.constraints = constraints;
    return this;
  }

  /**
   * The retry policy argument is ignored, unlike WorkManager, which keeps it (exponential by
   * default) and clamps the delay to at least ten seconds.
   */
  public OneTimeWorkRequestBuilder setBackoffCriteria(RetryPolicy policy, Duration delay) {
    backoffDelay = delay;
    return this;
  }

  public OneTimeWorkRequestBuilder setInitialDelay(Duration delay) {
    initialDelay = delay;
    return this;
  }

  public OneTimeRequest build() {
    return new OneTimeRequest(workerClass, input, constraints, initialDelay, backoffDelay);
  }
}
