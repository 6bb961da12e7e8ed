// Stand-in for the data-store library's thread checks: a call on the main thread fails unless the policy allows it.
package unnamed;

import android.os.Looper;

public final class ThreadAssertions {
  private ThreadAssertions() {}

  public static void checkAllowed(ThreadPolicy policy) {
    if (!policy.mainThreadAllowed && Looper.myLooper() == Looper.getMainLooper()) {
      throw new IllegalStateException("Called on the main thread");
    }
  }
}
