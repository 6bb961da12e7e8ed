// Stand-in for phenotype's lookup of the account storage of a phenotype context.
package unnamed;

public final class AccountStorages {
  private AccountStorages() {}

  /** Each step runs on the executor it is given; its future holds the step's outcome. */
  public static AccountStorage b(PhenotypeContext context) {
    return FutureUtils::submit;
  }
}
