// Stand-in for phenotype's step that loads the file-backed flag store; the store's loader is not rebuilt.
package unnamed;

import java.util.concurrent.Callable;

public final class cau implements Callable {
  public final cav manager;
  public final cbd store;

  public cau(cav manager, cbd store) {
    this.manager = manager;
    this.store = store;
  }

  @Override
  public Object call() {
    return null;
  }
}
