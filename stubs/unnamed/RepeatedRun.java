// Stand-in for the maker's repeated run of span names: symbols a up to b (exclusive), repeated c times.
package unnamed;

public final class RepeatedRun {
  public final int a;
  public final int b;
  public final int c;

  public RepeatedRun(int start, int end, int times) {
    this.a = start;
    this.b = end;
    this.c = times;
  }
}
