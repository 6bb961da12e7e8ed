// Stand-in for phenotype's option of a wait for the user's unlock.
package unnamed;

public final class byh {
  public final int a;

  public byh(int a) {
    this.a = a;
  }
}
