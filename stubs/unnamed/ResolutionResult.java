// Stand-in for the RPC library's name resolution result.
package unnamed;

public final class ResolutionResult {
  public final ResultOrError outcome;

  ResolutionResult(ResultOrError outcome) {
    this.outcome = outcome;
  }
}
