/*
 * Binder callback that receives a list of network group subscriptions.
 */
package unnamed;

import android.os.IInterface;
import android.os.RemoteException;

import java.util.List;

public interface GetNetworkGroupSubscriptionsCallback extends IInterface {
    void onSubscriptions(List subscriptions) throws RemoteException;
}
