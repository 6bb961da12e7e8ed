/*
 * Answers whether a package name is installed by asking the PackageManager taken from the context
 * at construction.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/** Helper method to verify package */
public final class PackageManagerHelper {
  private final PackageManager packageManager;

  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/PackageManagerHelper");

  public PackageManagerHelper(Context context) {
    this.packageManager = context.getPackageManager();
  }

  /** Return true if the package is installed. */
  public final boolean isInstalled(String packageName) {
    // An empty name returns false without a lookup; a null name throws NullPointerException here.
    if (packageName.isEmpty()) {
      return false;
    }
    try {
      // Flag 0 asks for basic info only; an unknown package throws NameNotFoundException, which is
      // logged and gives false.
      if (packageManager.getPackageInfo(packageName, /*flags=*/ 0) != null) {
        logger.atInfo().log("Package %s is installed.", packageName);
        return true;
      }
    } catch (PackageManager.NameNotFoundException notFound) {
      logger.atInfo().log("Package %s is not installed.", packageName);
    }
    return false;
  }
}
