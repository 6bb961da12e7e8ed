// Stand-in for the maker's thread check of metric captures: they read /proc and system services, so never on the main thread.
package unnamed;

import android.os.Looper;

public final class ThreadSetup {
  private ThreadSetup() {}

  /** The tracing library's per-thread setup; nothing needs setting up here. */
  public static void ensureInitialized() {}

  public static void verifyThread() {
    if (Looper.getMainLooper().isCurrentThread()) {
      throw new IllegalStateException("Must be called on a background thread");
    }
  }
}
