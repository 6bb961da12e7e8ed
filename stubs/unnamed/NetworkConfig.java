// Stand-in for the maker's network metric config: how many requests are kept, and how URLs are sanitized.
package unnamed;

public final class NetworkConfig {
  public final int enablement;
  public final int sizeLimit;
  public final int countLimit;
  public final Object customSanitizer;

  NetworkConfig(int enablement, int sizeLimit, int countLimit, Object customSanitizer) {
    this.enablement = enablement;
    this.sizeLimit = sizeLimit;
    this.countLimit = countLimit;
    this.customSanitizer = customSanitizer;
  }
}
