// Stand-in for the maker's toggled metric config, under the name its provider reads it.
package unnamed;

public interface ConfigGroup {}
