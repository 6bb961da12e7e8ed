/*
 * Bundles the parts that track Wi-Fi network state: a NetworkStateHandler on the given looper, the
 * ConnectivityManager, a NetworkStateCallback that points back here, and the usability scorer that
 * the callback resets when the network is lost.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Handler;
import android.os.Looper;

public final class WifiNetworkStateMonitor {

  public static final FluentLogger logger = FluentLogger
      .forClass("com/google/android/apps/carrier/carrierwifi/wifiscorer/WifiNetworkStateMonitor");

  public final Handler handler;
  public final ConnectivityManager connectivityManager;
  public final NetworkStateCallback networkCallback;
  public final WifiUsabilityScorer scorer;

  public WifiNetworkStateMonitor(Context c, Looper l, WifiUsabilityScorer s) {
    // The handler and scorer are read through this monitor by the callback each time an event
    // arrives.
    this.handler = new NetworkStateHandler(this, l);
    this.connectivityManager = c.getSystemService(ConnectivityManager.class);
    this.networkCallback = new NetworkStateCallback(this);
    this.scorer = s;
  }
}
