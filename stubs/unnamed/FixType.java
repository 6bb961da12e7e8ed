// Stand-in for the maker's AppDoctor fix identifier.
package unnamed;

public interface FixType {
  String getName();
}
