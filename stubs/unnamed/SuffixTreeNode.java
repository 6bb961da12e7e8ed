// Stand-in for the maker's suffix-tree node of span-name indices: the edge into it (symbols a..b, inclusive), its suffix link and its children.
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SuffixTreeNode {
  public int a;
  public int b;
  /** Suffix link; null means the root. */
  public SuffixTreeNode c;
  /** First symbol of each child's edge to the child. */
  public final Map<Integer, SuffixTreeNode> d = new HashMap<>();

  public SuffixTreeNode(int start, int end) {
    this.a = start;
    this.b = end;
  }
}
