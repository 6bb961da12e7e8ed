// Stand-in for the maker's timer metric config, under the name its provider reads it.
package unnamed;

public interface ConfigSpec {}
