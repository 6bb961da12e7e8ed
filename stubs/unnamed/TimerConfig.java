// Stand-in for the maker's timer metric config.
package unnamed;

public final class TimerConfig implements ConfigSpec {
  public final int enablement;
  public final int rateLimitPerSecond;
  public final DynamicSampler dynamicSampler;

  public TimerConfig(int enablement, int rateLimitPerSecond, DynamicSampler dynamicSampler) {
    this.enablement = enablement;
    this.rateLimitPerSecond = rateLimitPerSecond;
    this.dynamicSampler = dynamicSampler;
  }
}
