// Stand-in for phenotype's observer of file-backed flag updates.
package unnamed;

public final class FileFlagObserver {
  public FileFlagObserver(Object unused) {}
}
