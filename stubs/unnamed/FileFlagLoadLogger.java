// Stand-in for phenotype's listener of the file-backed flag store's load: waits for its outcome.
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class FileFlagLoadLogger implements Runnable {
  private final Future future;
  private final int kind;

  public FileFlagLoadLogger(Future future, int kind) {
    this.future = future;
    this.kind = kind;
  }

  @Override
  public void run() {
    try {
      FutureUtils.getDone(future);
    } catch (ExecutionException | RuntimeException e) {
      android.util.Log.w("FilePhenotypeFlags", "Failed to load file-backed flags", e);
    }
  }
}
