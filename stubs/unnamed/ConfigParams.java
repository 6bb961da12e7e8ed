// Stand-in for the maker's basic metric config, under the name its provider reads it.
package unnamed;

public interface ConfigParams {}
