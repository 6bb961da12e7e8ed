// Stand-in for the maker's differ of stats entries.
package unnamed;

public final class EntryDiffer {
  private EntryDiffer() {}

  public static ObjectDiffer getInstance() {
    return ObjectDiffer.CHANGED;
  }
}
