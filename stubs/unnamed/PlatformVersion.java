// Stand-in for the compat library's platform version holder: the device's SDK level.
package unnamed;

import android.os.Build;

public final class PlatformVersion {
    public static final int current = Build.VERSION.SDK_INT;

    private PlatformVersion() {}
}
