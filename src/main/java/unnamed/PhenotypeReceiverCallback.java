/*
 * Callback that is handed a PhenotypeReceiver through onPhenotypeReceiver.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.PhenotypeReceiver;

public interface PhenotypeReceiverCallback {
  void onPhenotypeReceiver(PhenotypeReceiver receiver);
}
