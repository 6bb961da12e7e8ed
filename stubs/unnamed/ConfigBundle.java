// Stand-in for the maker's profiling config, under the name its provider reads it.
package unnamed;

public interface ConfigBundle {}
