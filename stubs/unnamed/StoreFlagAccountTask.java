// Stand-in for phenotype's step that records the account flags were read for; the Play services store it writes to is not rebuilt.
package unnamed;

import java.util.concurrent.Callable;

public final class StoreFlagAccountTask implements Callable {
  public final Object account;
  public final String configPackage;
  private final int kind;

  public StoreFlagAccountTask(Object account, String configPackage, int kind) {
    this.account = account;
    this.configPackage = configPackage;
    this.kind = kind;
  }

  @Override
  public Object call() {
    return null;
  }
}
