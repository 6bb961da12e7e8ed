// Stand-in for the maker's direct-boot helpers: whether the user's credential storage is still locked, and work run once it is unlocked.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.UserManager;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

public final class Async {
  /** Read to load this class. */
  public static final int mode = 0;

  private Async() {}

  public static boolean isStorageLocked(Context context) {
    UserManager userManager = context.getSystemService(UserManager.class);
    return userManager != null && !userManager.isUserUnlocked();
  }

  /** Runs the task now, or once the user unlocks; the future completes after it ran. */
  public static ListenableFuture chain(Context context, Runnable task) {
    SettableResultFuture done = new SettableResultFuture();
    if (!isStorageLocked(context)) {
      runInto(task, done);
      return done;
    }
    Context appContext = context.getApplicationContext();
    AtomicBoolean started = new AtomicBoolean();
    BroadcastReceiver receiver = new BroadcastReceiver() {
      @Override
      public void onReceive(Context receiverContext, Intent intent) {
        appContext.unregisterReceiver(this);
        if (!started.getAndSet(true)) {
          runInto(task, done);
        }
      }
    };
    appContext.registerReceiver(receiver, new IntentFilter(Intent.ACTION_USER_UNLOCKED));
    // The user may have unlocked between the check and the registration.
    if (!isStorageLocked(context) && !started.getAndSet(true)) {
      appContext.unregisterReceiver(receiver);
      runInto(task, done);
    }
    return done;
  }

  /** A future done once the user unlocks. */
  public static ListenableFuture whenUnlocked(Context context, UnlockWaitOption option, Executor executor) {
    return Async.chain(context, () -> {});
  }

  private static void runInto(Runnable task, SettableResultFuture done) {
    try {
      task.run();
      done.set(null);
    } catch (RuntimeException e) {
      done.setException(e);
    }
  }
}
