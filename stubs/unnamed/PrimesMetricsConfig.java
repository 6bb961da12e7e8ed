// Stand-in for the maker's metrics config: whether metrics are recorded.
package unnamed;

public final class PrimesMetricsConfig {
  public final boolean enabled;

  PrimesMetricsConfig(boolean enabled) {
    this.enabled = enabled;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean enabled;

    public Builder setEnabled(boolean enabled) {
      this.enabled = enabled;
      return this;
    }

    public PrimesMetricsConfig build() {
      return new PrimesMetricsConfig(enabled);
    }
  }
}
