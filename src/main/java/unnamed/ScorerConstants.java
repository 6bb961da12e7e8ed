/*
 * Holds a shared Sentinel constant constructed with the value 7.
 */
package unnamed;

public final class ScorerConstants
{
  public static final Sentinel scorerLevel = new Sentinel(7);
}
