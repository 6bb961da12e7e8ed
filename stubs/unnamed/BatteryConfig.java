// Stand-in for the maker's battery metric config.
package unnamed;

public final class BatteryConfig {
  public final int enablement;
  public final MetricExtensionProvider metricExtensionProvider;

  public BatteryConfig(int enablement, MetricExtensionProvider metricExtensionProvider) {
    this.enablement = enablement;
    this.metricExtensionProvider = metricExtensionProvider;
  }
}
