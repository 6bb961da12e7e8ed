package unnamed;

/** A Wi-Fi score band, built from its band number. */
public final class ScoreBand {
  public final int band;

  public ScoreBand(int band) {
    this.band = band;
  }
}
