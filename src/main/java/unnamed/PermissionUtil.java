package unnamed;

import android.content.Context;

/** The checks that the Wi-Fi scorer's receivers and service make before they act. */
public final class PermissionUtil {

  /** Whether this app holds the permission. */
  public static boolean hasPermission(Context context, String permission) {
    return PrefsHelper.isPermissionGranted(context, permission);
  }

  /** The scorer runs for the system user only, as mobility detection does. */
  public static boolean isFeatureEnabled(Context context) {
    return CarrierUtils.isSystemUser(context);
  }
}
