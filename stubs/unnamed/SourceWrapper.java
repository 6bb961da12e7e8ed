// Stand-in for the maker's wrapper over a raw health-stats source.
package unnamed;

public final class SourceWrapper {
  public final RawSource source;

  public SourceWrapper(RawSource source) {
    this.source = source;
  }
}
