// Stand-in for the maker's differ of stats list entries.
package unnamed;

public final class ListDiffer {
  private ListDiffer() {}

  public static ObjectDiffer instance() {
    return ObjectDiffer.CHANGED;
  }
}
