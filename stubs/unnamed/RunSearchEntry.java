// Stand-in for the maker's search entry of the repeated-run search: a node, the run count so far and the edge the run repeats.
package unnamed;

public final class RunSearchEntry {
  public final int a;
  public final int b;
  public final int c;
  public final SuffixTreeNode d;

  public RunSearchEntry(SuffixTreeNode node, int count, int start, int end) {
    this.d = node;
    this.a = count;
    this.b = start;
    this.c = end;
  }
}
