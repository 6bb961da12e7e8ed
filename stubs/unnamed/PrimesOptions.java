// Stand-in for the maker's metrics library options; none are set.
package unnamed;

public final class PrimesOptions {
  public PrimesOptions(byte[] unused) {}
}
