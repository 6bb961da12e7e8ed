// Stand-in for the background-work library's one-time request.
package unnamed;

import java.time.Duration;

public final class OneTimeRequest extends WorkRequest {
  OneTimeRequest(Class<?> workerClass, WorkInputData input, WorkConstraints constraints,
      Duration initialDelay, Duration backoffDelay) {
    super(workerClass, input, constraints, initialDelay, backoffDelay, null);
  }
}
