// Stand-in for the maker's crash process config: whether the check runs, and in which process.
package unnamed;

public final class ProcessConfig {
  private final boolean enabled;
  private final String processSuffix;

  public ProcessConfig(boolean enabled, String processSuffix) {
    this.enabled = enabled;
    this.processSuffix = processSuffix;
  }

  public boolean isEnabled() {
    return enabled;
  }

  public String processSuffix() {
    return processSuffix;
  }
}
