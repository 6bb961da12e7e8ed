// Stand-in for the maker's memory helpers: the shared ActivityManager and the low-memory check.
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public final class MemoryUtils {
  public static volatile ActivityManager activityManager;

  private MemoryUtils() {}

  /** False while the system reports low memory. */
  public static boolean isMemoryAvailable(Context context) {
    ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
    ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
    manager.getMemoryInfo(info);
    return !info.lowMemory;
  }
}
