// Stand-in for the maker's memory metric configuration.
package unnamed;

public final class MemoryConfig {
  private final boolean enabled;
  private final boolean includeMemoryInfo;
  private final Object options;

  public MemoryConfig(boolean enabled, boolean includeMemoryInfo, Object options) {
    this.enabled = enabled;
    this.includeMemoryInfo = includeMemoryInfo;
    this.options = options;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /** Whether a capture reads the system's ActivityManager.MemoryInfo. */
  public boolean includesMemoryInfo() {
    return includeMemoryInfo;
  }

  public Object getOptions() {
    return options;
  }
}
