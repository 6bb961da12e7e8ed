// Stand-in for an executor that replaces the ACCM module's own thread pool.
package unnamed;

public interface ExecutorOverride {
  ListeningExecutor executor();
}
