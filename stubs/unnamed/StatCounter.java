// Stand-in for the maker's transport statistics counter.
package unnamed;

public interface StatCounter {}
