// Stand-in for the maker's metrics-to-Clearcut config: its enablement (2 off, 3 on).
package unnamed;

public final class ClearcutConfig {
  public final int enablement;

  ClearcutConfig(int enablement) {
    this.enablement = enablement;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private int enablement;

    public Builder setEnablement(int enablement) {
      this.enablement = enablement;
      return this;
    }

    public ClearcutConfig build() {
      return new ClearcutConfig(enablement);
    }
  }
}
