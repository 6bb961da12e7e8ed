// Stand-in for phenotype's observer of file-backed flag updates.
package unnamed;

public final class vy {
  public vy(Object unused) {}
}
