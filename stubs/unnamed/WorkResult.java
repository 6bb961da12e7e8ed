// Stand-in for the background-work library's worker result: WorkSuccess, WorkFailure, or retry().
package unnamed;

public class WorkResult {
  private static final WorkResult RETRY = new WorkResult();

  WorkResult() {}

  /** Asks for the work to run again after its backoff delay. */
  public static WorkResult retry() {
    return RETRY;
  }
}
