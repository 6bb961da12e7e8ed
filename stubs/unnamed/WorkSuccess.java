// Stand-in for the background-work library's success result.
package unnamed;

public final class WorkSuccess extends WorkResult {
  public WorkSuccess() {}
}
