// Stand-in for phenotype's step that loads the file-backed flag store; the store's loader is not rebuilt.
package unnamed;

import java.util.concurrent.Callable;

public final class LoadFileFlagsTask implements Callable {
  public final FileFlagManager manager;
  public final FileFlagStore store;

  public LoadFileFlagsTask(FileFlagManager manager, FileFlagStore store) {
    this.manager = manager;
    this.store = store;
  }

  @Override
  public Object call() {
    return null;
  }
}
