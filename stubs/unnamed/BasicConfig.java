// Stand-in for the maker's basic metric config: off unless set.
package unnamed;

public final class BasicConfig implements ConfigParams {
  public final boolean enabled;

  BasicConfig(boolean enabled) {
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

    public BasicConfig build() {
      return new BasicConfig(enabled);
    }
  }
}
