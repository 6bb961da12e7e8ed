/*
 * Exposes one shared ScoreBand, built with 8 when the class loads.
 */
package unnamed;

public final class BandConfigEight {

  public static final ScoreBand band = new ScoreBand(8);
}
