/*
 * Callback interface; implementations act on the PhenotypeReceiver passed in.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.PhenotypeReceiver;

public interface PhenotypeListener {
   void onPhenotypeReceived(PhenotypeReceiver receiver);
}
