// Stand-in for Play services' availability check: Play services is available when its package is installed.
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public final class PlayServicesUtil {
    public static final String PACKAGE = "com.google.android.gms";

    private PlayServicesUtil() {}

    public static void ensureAvailable(Context context) throws NotAvailableException {
        try {
            context.getPackageManager().getPackageInfo(PACKAGE, 0);
        } catch (PackageManager.NameNotFoundException e) {
            throw new NotAvailableException();
        }
    }
}
