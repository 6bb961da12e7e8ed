/*
 * Static helpers that ask the package manager and the user manager about the running app and its
 * user; each returns a fallback instead of throwing when a service or package lookup fails.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.UserManager;

public final class CarrierUtils {
   private static final FluentLogger logger = FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/Utils");

   /**
    * Returns the installed package's long version code, or -1 when the app's own package cannot be
    * found.
    */
   public static long getVersionCode(Context context) {
      try {
         PackageManager packageManager = context.getPackageManager();
         String packageName = context.getPackageName();
         long versionCode = packageManager.getPackageInfo(packageName, 0).getLongVersionCode();
         return versionCode;
      } catch (PackageManager.NameNotFoundException e) {
         logger.atSevere().withCause(e).withLogSite("com/google/android/apps/carrier/carrierwifi/Utils", "getGwpVersionCode", 56, "Utils.java").log("Failed to get package info");
         return -1L;
      }
   }

   public static boolean isBackgroundUser(Context context) {
      // A null UserManager counts as a foreground user, so this returns false.
      UserManager userManager = (UserManager)context.getSystemService("user");
      boolean background;
      if(userManager != null && !userManager.isUserForeground()) {
         background = true;
      } else {
         background = false;
      }

      return background;
   }

   /**
    * True for a managed profile on any API level. The broader isProfile check runs only on API 33
    * and above. A null UserManager gives false.
    */
   public static boolean isManagedOrProfileUser(Context context) {
      UserManager userManager = (UserManager)context.getSystemService("user");
      boolean result = false;
      if(userManager != null) {
         boolean profile;
         if(userManager.isManagedProfile()) {
            profile = true;
         } else {
            profile = result;
            if(Build.VERSION.SDK_INT >= 33) {
               profile = result;
               if(userManager.isProfile()) {
                  profile = true;
               }
            }
         }

         result = profile;
      }

      return result;
   }

   /**
    * False when the UserManager is unavailable.
    */
   public static boolean isSystemUser(Context context) {
      UserManager userManager = context.getSystemService(UserManager.class);
      boolean systemUser;
      if(userManager != null && userManager.isSystemUser()) {
         systemUser = true;
      } else {
         systemUser = false;
      }

      return systemUser;
   }
}
