/*
 * Callback that is handed a CarrierWifiReceiver through onReceiverReady.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiReceiver;

public interface CarrierWifiReceiverCallback {
  void onReceiverReady(CarrierWifiReceiver receiver);
}
