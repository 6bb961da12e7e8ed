/*
 * Handler on the monitor's looper that receives the what codes 1 and 2, which NetworkStateCallback
 * posts when a network becomes available or is lost.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

final class NetworkStateHandler extends Handler {

  final WifiNetworkStateMonitor monitor;

  public NetworkStateHandler(
      WifiNetworkStateMonitor monitor,
      Looper looper) {
    super(looper);
    this.monitor = monitor;
  }

  @Override
  public final void handleMessage(Message msg) {
    switch (msg.what) {
      case 1:
      case 2:
        break;
      default:
        int i = msg.what;
    }
  }
}
