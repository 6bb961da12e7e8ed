// Stand-in for the maker's context compatibility helper: whether this process holds a permission.
package unnamed;

import android.content.Context;
import android.os.Process;

public final class hq {
  private hq() {}

  /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
  public static int d(Context context, String permission) {
    return context.checkPermission(permission, Process.myPid(), Process.myUid());
  }
}
