// Stand-in for the background-work library's manager internals as its cancel-by-id runnable sees them: the registry of running work.
package unnamed;

public final class WorkController {
  public final WorkRegistry registry = new WorkRegistry();
}
