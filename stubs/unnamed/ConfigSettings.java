// Stand-in for the maker's rate-limited metric config, under the name its provider reads it.
package unnamed;

public interface ConfigSettings {}
