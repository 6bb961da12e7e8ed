// Stand-in for the background-work library's constraints: network, storage and charging, checked against the device when the work is due.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;

public final class WorkConstraints {
  static final WorkConstraints NONE = new WorkConstraints(false, false, false);

  private final boolean network;
  private final boolean storageNotLow;
  private final boolean charging;

  WorkConstraints(boolean network, boolean storageNotLow, boolean charging) {
    this.network = network;
    this.storageNotLow = storageNotLow;
    this.charging = charging;
  }

  boolean holdOn(Context context) {
    if (network) {
      ConnectivityManager connectivity = context.getSystemService(ConnectivityManager.class);
      Network active = connectivity.getActiveNetwork();
      NetworkCapabilities capabilities =
          active == null ? null : connectivity.getNetworkCapabilities(active);
      if (capabilities == null
          || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
        return false;
      }
    }
    // The framework keeps a sticky broadcast while storage is low.
    if (storageNotLow
        && context.registerReceiver(null, new IntentFilter(Intent.ACTION_DEVICE_STORAGE_LOW))
            != null) {
      return false;
    }
    return !charging || context.getSystemService(BatteryManager.class).isCharging();
  }
}
