// Stand-in for the maker's file-backed data loader: reads the file a Uri future names, with an optional recovery handler.
package unnamed;

import android.net.Uri;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Executor;

public final class UriFetcher {
  public final ListenableFuture uriFuture;
  public final Executor executor;
  /** Holds the RecoveryHandler for a failed read, if any. */
  public final ActivityGate retryHandler;

  public UriFetcher(ListenableFuture uriFuture, Executor executor, ActivityGate retryHandler) {
    this.uriFuture = uriFuture;
    this.executor = executor;
    this.retryHandler = retryHandler;
  }

  /** The bytes of the file at uri. */
  public Object load(Uri uri) throws IOException {
    return Files.readAllBytes(new File(uri.getPath()).toPath());
  }
}
