// Stand-in for the maker's differ of stats map entries.
package unnamed;

public final class MapDiffer {
  private MapDiffer() {}

  public static ObjectDiffer getInstance() {
    return ObjectDiffer.CHANGED;
  }

  public static ObjectDiffer instance() {
    return ObjectDiffer.CHANGED;
  }
}
