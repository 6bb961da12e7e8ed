// Stand-in for the maker's default metric config, the one used when none is configured.
package unnamed;

public final class DefaultConfig {
  public static final DefaultConfig DEFAULT = new DefaultConfig();

  private DefaultConfig() {}

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public DefaultConfig build() {
      return DEFAULT;
    }
  }
}
