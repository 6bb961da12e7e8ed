// Stand-in for the maker's switchable metric config: one on/off flag.
package unnamed;

public final class SwitchableConfig implements ConfigValues {
  public final boolean flag;

  SwitchableConfig(boolean flag) {
    this.flag = flag;
  }

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    private boolean flag;

    public Builder setFlag(boolean flag) {
      this.flag = flag;
      return this;
    }

    public SwitchableConfig build() {
      return new SwitchableConfig(flag);
    }
  }
}
