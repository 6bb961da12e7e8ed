// Stand-in for the maker's switchable metric config, under the name its provider reads it.
package unnamed;

public interface ConfigValues {}
