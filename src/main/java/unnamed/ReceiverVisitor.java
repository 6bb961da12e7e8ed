/*
 * Declares one callback that is handed a CarrierWifiReceiver to visit.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiReceiver;

/** Visits a {@link CarrierWifiReceiver} */
public interface ReceiverVisitor {
  void visitReceiver(CarrierWifiReceiver receiver);
}
