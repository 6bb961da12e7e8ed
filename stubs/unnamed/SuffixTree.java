// Stand-in for the maker's suffix tree of span-name indices, built one symbol at a time by its caller (Ukkonen's method); this holds the active point.
package unnamed;

public final class SuffixTree {
  /** The symbols. */
  public final int[] a;
  /** The root. */
  public final SuffixTreeNode b;
  /** Active node. */
  public SuffixTreeNode c;
  /** Active edge: index of the symbol that picks the edge from the active node. */
  public int d;
  /** Active length: symbols matched along the active edge. */
  public int e;
  /** Suffixes still to insert. */
  public int f;

  public SuffixTree(int[] symbols) {
    this.a = symbols;
    this.b = new SuffixTreeNode(-1, -1);
    this.c = b;
  }

  /** Moves the active point to the next shorter suffix after a leaf was added. */
  public void a() {
    if (c == b) {
      if (e > 0) {
        d++;
        e--;
      }
    } else {
      c = c.c != null ? c.c : b;
    }
    b();
  }

  /** Walks the active point down while it reaches past the end of the active edge. */
  public void b() {
    while (e > 0) {
      SuffixTreeNode next = c.d.get(a[d]);
      int length = next.b - next.a + 1;
      if (e < length) {
        return;
      }
      d += length;
      e -= length;
      c = next;
    }
  }

  /** Whether symbols start1..end1 equal start2..end2 (inclusive). */
  public boolean c(int start1, int end1, int start2, int end2) {
    if (end1 - start1 != end2 - start2 || start1 < 0 || start2 < 0 || end1 >= a.length || end2 >= a.length) {
      return false;
    }
    for (int i = 0; i <= end1 - start1; i++) {
      if (a[start1 + i] != a[start2 + i]) {
        return false;
      }
    }
    return true;
  }
}
