/*
 * Exposes one shared ScoreBand, built with 7 when the class loads.
 */
package unnamed;

public final class BandConfigSeven {

  public static final ScoreBand band = new ScoreBand(7);
}
