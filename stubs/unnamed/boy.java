// Stand-in for the maker's search entry of the repeated-run search: a node, the run count so far and the edge the run repeats.
package unnamed;

public final class boy {
  public final int a;
  public final int b;
  public final int c;
  public final boz d;

  public boy(boz node, int count, int start, int end) {
    this.d = node;
    this.a = count;
    this.b = start;
    this.c = end;
  }
}
