package unnamed;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {

  final WifiNetworkStateMonitor monitor;

  public NetworkStateCallback(WifiNetworkStateMonitor monitor) {
    super();
    this.monitor = monitor;
  }

  /**
   * Called when the framework connects and has declared a new network ready for use
   */
  @Override
  public final void onAvailable(Network network) {
    // Posts to the handler so the work runs on the monitor's looper thread instead of the callback
    // thread.
    this.monitor.handler.sendEmptyMessage(1);
  }

  /**
   * Called when the framework has a hard loss of the network
   */
  @Override
  public final void onLost(Network network) {
    WifiNetworkStateMonitor monitor = this.monitor;
    monitor.handler.sendEmptyMessage(2);
    // The scorer is reset right away on the callback thread, not through the handler.
    monitor.scorer.reset();
  }
}
