package unnamed;

import com.google.android.apps.carrier.carrierwifi.wifiscorer.BootReceiver;

/**
 * Hook interface for the boot receiver.
 */
public abstract interface BootListener {

    /**
     * Called with the boot receiver instance.
     */
    public abstract void onBootReceived(BootReceiver receiver);
}
