// Stand-in for the maker's metric config that holds only its enablement (1 off, 2 on, 3 on by default).
package unnamed;

public final class EnablementConfig {
  public final int enablement;

  public EnablementConfig(int enablement) {
    this.enablement = enablement;
  }
}
