// Stand-in for the background-work library's periodic request builder.
package unnamed;

import java.time.Duration;

/**
 * Any interval is kept as given, unlike WorkManager, which raises one below fifteen minutes.
 */
public final class DeprovisionRequestBuilder {
  private final Class<?> workerClass;
  private final Duration interval;
  private WorkConstraints constraints = WorkConstraints.NONE;
  private Duration initialDelay = Duration.ZERO;

  public DeprovisionRequestBuilder(Class<?> workerClass, Duration interval) {
    this.workerClass = workerClass;
    this.interval = interval;
  }

  public DeprovisionRequestBuilder setConstraints(WorkConstraints constraints) {
    this.constraints = constraints;
    return this;
  }

  public DeprovisionRequestBuilder setInitialDelay(Duration delay) {
    initialDelay = delay;
    return this;
  }

  public DeprovisionRequest build() {
    return new DeprovisionRequest(workerClass, constraints, initialDelay, interval);
  }
}
