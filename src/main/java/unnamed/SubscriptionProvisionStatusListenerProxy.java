/*
 * Client-side proxy that sends provisioning status changes across Binder.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

public final class SubscriptionProvisionStatusListenerProxy extends RemoteProxy implements BroadcastListener {
    public SubscriptionProvisionStatusListenerProxy(IBinder target) {
        super(target, "com.android.wsuinterface.ISubscriptionProvisionStatusListener");
    }

    @Override
    public final void onProvisionStatusChanged(String provider, int status) {
        Parcel _data = newParcel();
        // The provider string goes first and the status int second; the receiver must read them in
        // that order.
        _data.writeString(provider);
        _data.writeInt(status);
        transactOneway(1, _data);
    }
}
