// Stand-in for the maker's thread-pool config builder; setFlags marks the three fields set.
package unnamed;

public final class ThreadPoolConfigBuilder {
  public boolean enabled;
  public int poolSize;
  public int threadPriority;
  public byte setFlags;

  public ThreadPoolConfigBuilder(Object unused) {}

  public ThreadPoolConfig build() {
    if (setFlags != 7) {
      throw new IllegalStateException("Missing required properties: enabled, poolSize or threadPriority");
    }
    return new ThreadPoolConfig(enabled, poolSize, threadPriority);
  }
}
