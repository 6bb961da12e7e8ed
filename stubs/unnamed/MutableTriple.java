// Stand-in for the maker's mutable triple, filled one value at a time.
package unnamed;

public final class MutableTriple {
  public Object first;
  public Object second;
  public Object third;

  public MutableTriple(byte[] unused, byte[] unused2) {}
}
