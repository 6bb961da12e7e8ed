/*
 * Binder callback interface reporting a provider's name together with an int status.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

public interface BroadcastListener extends IInterface {
    void onProvisionStatusChanged(String provider, int status) throws RemoteException;
}
