// Stand-in for the RPC library's name resolution result builder.
package unnamed;

public final class ResolutionResultBuilder {
  public ResultOrError outcome;

  public ResolutionResult build() {
    return new ResolutionResult(outcome);
  }
}
