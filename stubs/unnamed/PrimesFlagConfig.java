// Stand-in for the maker's metrics flag config: its enablement (2 off, 3 on).
package unnamed;

public final class PrimesFlagConfig {
  public final int enablement;

  PrimesFlagConfig(int enablement) {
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

    public PrimesFlagConfig build() {
      return new PrimesFlagConfig(enablement);
    }
  }
}
