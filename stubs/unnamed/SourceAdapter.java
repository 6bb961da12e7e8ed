// Stand-in for the maker's adapter over a raw health-stats source.
package unnamed;

public final class SourceAdapter {
  public final RawSource source;

  public SourceAdapter(RawSource source) {
    this.source = source;
  }
}
