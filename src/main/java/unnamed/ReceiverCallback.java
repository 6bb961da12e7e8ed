/*
 * Declares one callback for handing a WifiScorerReceiver instance to an implementer.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.WifiScorerReceiver;

public interface ReceiverCallback {

    void bindReceiver(WifiScorerReceiver receiver);
}
