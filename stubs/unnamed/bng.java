// Stand-in for phenotype's direct-boot helper: whether storage is locked, and a future done once the user unlocks.
package unnamed;

import android.content.Context;

import java.util.concurrent.Executor;

public final class bng {
  private bng() {}

  public static boolean f(Context context) {
    return Async.isStorageLocked(context);
  }

  public static ListenableFuture d(Context context, UnlockWaitOption option, Executor executor) {
    return Async.chain(context, () -> {});
  }
}
