// Stand-in for the background-work library's request: what WorkManagerLookup runs and when.
package unnamed;

import java.time.Duration;
import java.util.UUID;

public abstract class WorkRequest {
  public final UUID id = UUID.randomUUID();
  final Class<?> workerClass;
  final WorkInputData input;
  final WorkConstraints constraints;
  final Duration initialDelay;
  /** First retry delay; each later retry doubles it. */
  final Duration backoffDelay;
  /** Null for one-time work. */
  final Duration interval;

  WorkRequest(Class<?> workerClass, WorkInputData input, WorkConstraints constraints,
      Duration initialDelay, Duration backoffDelay, Duration interval) {
    this.workerClass = workerClass;
    this.input = input;
    this.constraints = constraints;
    this.initialDelay = initialDelay;
    this.backoffDelay = backoffDelay;
    this.interval = interval;
  }
}
