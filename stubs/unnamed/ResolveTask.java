// Stand-in for the RPC library's resolve runnable: the resolver it runs and the listener told of the result.
package unnamed;

public final class ResolveTask {
  /** Told of each resolution result. */
  public interface Listener {
    void onResult(ResolutionResult result);
  }

  public final NameResolver resolver;
  public final Listener listener;

  public ResolveTask(NameResolver resolver, Listener listener) {
    this.resolver = resolver;
    this.listener = listener;
  }
}
