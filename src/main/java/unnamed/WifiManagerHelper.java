/*
 * Keeps one process-wide wrapper around the system WifiManager and reads back the network
 * suggestions this app has added. Any runtime failure during that read becomes an empty list.
 */
package unnamed;

import android.content.Context;
import android.net.wifi.WifiManager;

final class WifiManagerHelper {
	public static final FluentLogger log = FluentLogger.forClassName("com/google/android/apps/carrier/carrierwifi/provisioner/WifiManagerHelper");
	private static WifiManagerHelper instance;
	public final WifiManager wifiManager;

	private WifiManagerHelper(final WifiManager wifiManager) {
		this.wifiManager = wifiManager;
	}

	/**
	 * Only the first caller's context is used to fetch the service. Later calls return the cached
	 * instance whatever context they pass.
	 */
	static WifiManagerHelper getInstance(final Context context) {
		if (WifiManagerHelper.instance == null) {
			WifiManagerHelper.instance = new WifiManagerHelper((WifiManager) context.getSystemService("wifi"));
		}
		return WifiManagerHelper.instance;
	}

	final ImmutableList getAddedWifiNetworkSuggestions() {
		try {
			return ImmutableList.copyOf(this.wifiManager.getNetworkSuggestions());
		} catch (RuntimeException ex) {
			WifiManagerHelper.log
					.atWarning()
					.withCause(ex)
					.withInjectedLogSite(
							"com/google/android/apps/carrier/carrierwifi/provisioner/WifiManagerHelper",
							"getAddedWifiNetworkSuggestions",
							78,
							"WifiManagerHelper.java")
					.log("can't get network suggestions from system.");
			// Callers get an empty list rather than an exception.
			return RegularImmutableList.EMPTY;
		}
	}
}
