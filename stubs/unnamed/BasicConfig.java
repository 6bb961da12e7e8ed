// Stand-in for the maker's basic metric config, which has no settings of its own.
package unnamed;

public final class BasicConfig implements ConfigParams {
  BasicConfig() {}

  public static Builder newBuilder() {
    return new Builder();
  }

  public static final class Builder {
    public BasicConfig build() {
      return new BasicConfig();
    }
  }
}
