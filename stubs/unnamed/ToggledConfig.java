// Stand-in for the maker's toggled metric config: one on/off flag.
package unnamed;

public final class ToggledConfig implements ConfigGroup {
  public final boolean flag;

  ToggledConfig(boolean flag) {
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

    public ToggledConfig build() {
      return new ToggledConfig(flag);
    }
  }
}
