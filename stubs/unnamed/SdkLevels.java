// Stand-in for the compat library's SDK level checks, with the levels the Wi-Fi scorer asks about.
package unnamed;

import android.os.Build;

public final class SdkLevels {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private SdkLevels() {}

    /** Android 15 (API 35) or later, the first level with WifiManager.getLinkLayerStatsPollingInterval. */
    public static boolean isAtLeastLatest() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM;
    }
}
