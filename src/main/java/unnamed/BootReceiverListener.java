/*
 * Declares a single callback that receives a BootReceiver instance to inject into.
 */
package unnamed;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.BootReceiver;

public interface BootReceiverListener {
    void inject(BootReceiver receiver);
}
