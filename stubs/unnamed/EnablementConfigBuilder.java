// Stand-in for the maker's enablement config builder; 0 means unset.
package unnamed;

public final class EnablementConfigBuilder {
  public int enablement;

  public EnablementConfigBuilder(Object unused, Object unused2) {}

  public EnablementConfigBuilder setEnablement(int enablement) {
    this.enablement = enablement;
    return this;
  }
}
