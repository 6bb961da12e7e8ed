// Stand-in for the maker's network config builder.
package unnamed;

public final class NetworkConfigBuilder {
  public int enablement;
  public int sizeLimit;
  public int countLimit;
  public Object customSanitizer;

  public NetworkConfigBuilder(Object unused) {}

  public NetworkConfigBuilder setEnablement(int enablement) {
    this.enablement = enablement;
    return this;
  }

  public NetworkConfig build() {
    if (enablement == 0 || customSanitizer == null) {
      throw new IllegalStateException("Missing required properties: enablement or customSanitizer");
    }
    return new NetworkConfig(enablement, sizeLimit, countLimit, customSanitizer);
  }
}
