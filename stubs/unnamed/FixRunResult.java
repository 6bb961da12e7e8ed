// Stand-in for the maker's AppDoctor run result: whether a fix fixed something, and the run's completion.
package unnamed;

public final class FixRunResult {
  public final boolean a;
  public final Object b;

  FixRunResult(boolean fixed, Object completion) {
    this.a = fixed;
    this.b = completion;
  }
}
