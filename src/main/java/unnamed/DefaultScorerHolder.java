/*
 * Holds a shared Sentinel constant constructed with the argument 8.
 */
package unnamed;

public final class DefaultScorerHolder {
  public static final Sentinel INSTANCE = new Sentinel(8);
}
