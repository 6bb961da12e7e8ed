// Stand-in for the background-work library's failure result.
package unnamed;

public final class WorkFailure extends WorkResult {
  public WorkFailure() {}
}
