// Stand-in for the maker's crash session source.
package unnamed;

public interface SessionSource {}
