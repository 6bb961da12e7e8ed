// Stand-in for the maker's battery config builder.
package unnamed;

public final class BatteryConfigBuilder {
  public int enablement;
  public int chargeCounterEnabled;
  public Object metricExtensionProvider;

  public BatteryConfigBuilder(Object unused, Object unused2) {}

  public BatteryConfigBuilder setEnablement(int enablement) {
    this.enablement = enablement;
    return this;
  }
}
