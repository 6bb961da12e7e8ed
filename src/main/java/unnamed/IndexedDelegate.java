package unnamed;

/** Merged delegate singleton; the index selects which delegate it is. */
public final class IndexedDelegate {
  public final int index;

  public IndexedDelegate(int index) {
    this.index = index;
  }
}
