// Stand-in for the maker's raw health-stats source.
package unnamed;

public interface RawSource {}
