// Stand-in for the compat library's permission-level check that the Wi-Fi scorer makes.
package unnamed;

import android.os.Build;

public final class ReceiverConstants {
    private ReceiverConstants() {}

    /** MANAGE_WIFI_NETWORK_SELECTION exists from Android 13 (API 33). */
    public static boolean requiresManageWifiNetworkSelection() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU;
    }
}
