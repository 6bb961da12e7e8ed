// Stand-in for the maker's feature flag that turns the metrics library on; on unless set off.
package unnamed;

public final class PrimesFeature {
  public static volatile boolean enabled = true;

  private PrimesFeature() {}

  public static boolean isEnabled() {
    return enabled;
  }
}
