package unnamed;

import android.os.IInterface;

/**
 * Binder callback for provisioning status changes of a provider.
 */
public interface BroadcastListener extends IInterface {
    void onProvisionStatusChanged(String provider, int status);
}
