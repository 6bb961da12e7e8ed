// Stand-in for the maker's rate-limited metric config.
package unnamed;

public final class RateLimitedConfig implements ConfigSettings {
  public final int enablement;
  public final int rateLimitPerSecond;

  public RateLimitedConfig(int enablement, int rateLimitPerSecond) {
    this.enablement = enablement;
    this.rateLimitPerSecond = rateLimitPerSecond;
  }
}
