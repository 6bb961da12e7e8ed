// Stand-in for the RPC library's delayed runner: runs what waited until its target was ready.
package unnamed;

public interface DeferredRunner {
  void runPending();
}
