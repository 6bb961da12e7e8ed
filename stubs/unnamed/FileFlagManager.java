// Stand-in for phenotype's file-backed flag manager: its observers, registration bits and the one load of the store.
package unnamed;

import android.content.Context;

import java.util.concurrent.CopyOnWriteArrayList;

public final class FileFlagManager {
  public final Context a;
  /** Supplies the executor. */
  public final Supplier b;
  /** Supplies the store (a FileFlagStore), or null. */
  public final Supplier c;
  /** Supplies the ListeningExecutor the store loads on. */
  public final Supplier d;
  /** One bit per backing type with a registered observer. */
  public int e;
  public final CopyOnWriteArrayList f = new CopyOnWriteArrayList();
  public final Object g = new Object();
  /** The load of the store, once started. */
  public volatile ListenableFuture h;

  public FileFlagManager(Context a, Supplier b, Supplier c, Supplier d) {
    this.a = a;
    this.b = b;
    this.c = c;
    this.d = d;
  }
}
