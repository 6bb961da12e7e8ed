/*
 * Declares one callback that is handed a CarrierWifiTestReceiver to visit.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiTestReceiver;

/** Visits a {@link CarrierWifiTestReceiver} */
public interface TestReceiverVisitor {
  void visitTestReceiver(CarrierWifiTestReceiver receiver);
}
