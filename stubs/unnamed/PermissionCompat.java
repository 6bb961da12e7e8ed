// Stand-in for the compat library's permission check: whether this process holds a permission.
package unnamed;

import android.content.Context;
import android.os.Process;

public final class PermissionCompat {
    private PermissionCompat() {}

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }
}
