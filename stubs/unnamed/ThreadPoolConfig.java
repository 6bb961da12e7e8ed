// Stand-in for the maker's metrics thread-pool config.
package unnamed;

public final class ThreadPoolConfig {
  public final boolean enabled;
  public final int poolSize;
  public final int threadPriority;

  ThreadPoolConfig(boolean enabled, int poolSize, int threadPriority) {
    this.enabled = enabled;
    this.poolSize = poolSize;
    this.threadPriority = threadPriority;
  }
}
