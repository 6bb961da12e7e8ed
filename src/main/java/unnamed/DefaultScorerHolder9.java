/*
 * Holds a shared Sentinel constant constructed with the argument 9.
 */
package unnamed;

public final class DefaultScorerHolder9 {
  public static final Sentinel INSTANCE = new Sentinel(9);
}
