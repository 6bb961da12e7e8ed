// Stand-in for the maker's metrics library config: whether the library runs.
package unnamed;

public final class PrimesConfig {
  public final boolean enabled;

  PrimesConfig(boolean enabled) {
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

    public PrimesConfig build() {
      return new PrimesConfig(enabled);
    }
  }
}
