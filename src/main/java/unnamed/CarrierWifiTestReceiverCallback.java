/*
 * Callback that is handed a CarrierWifiTestReceiver through onTestReceiverReady.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiTestReceiver;

public interface CarrierWifiTestReceiverCallback {
  void onTestReceiverReady(CarrierWifiTestReceiver receiver);
}
