package unnamed;

/** Merged factory singleton; the index selects which factory it is. */
public final class IndexedFactory {
  public final int index;

  public IndexedFactory(int index) {
    this.index = index;
  }
}
