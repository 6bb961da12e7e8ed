// Stand-in for the maker's timer config builder; setBits marks the fields set.
package unnamed;

public final class TimerConfigBuilder {
  public int enablement;
  public int rateLimitPerSecond;
  public byte setBits;
  public DynamicSampler dynamicSampler;

  public TimerConfigBuilder(Object unused) {}

  public TimerConfigBuilder setEnablement(int enablement) {
    this.enablement = enablement;
    return this;
  }
}
