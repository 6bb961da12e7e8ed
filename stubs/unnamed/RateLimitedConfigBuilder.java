// Stand-in for the maker's rate-limited config builder; setBits marks the fields set.
package unnamed;

public final class RateLimitedConfigBuilder {
  public int enablement;
  public int rateLimitPerSecond;
  public byte setBits;

  public RateLimitedConfigBuilder(Object unused) {}

  public RateLimitedConfigBuilder setEnablement(int enablement) {
    this.enablement = enablement;
    return this;
  }
}
