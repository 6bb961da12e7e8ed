// Stand-in for phenotype's option of a wait for the user's unlock.
package unnamed;

public final class UnlockWaitOption {
  public final int a;

  public UnlockWaitOption(int a) {
    this.a = a;
  }
}
