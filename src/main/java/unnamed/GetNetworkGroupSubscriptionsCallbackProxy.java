/*
 * Client-side proxy that forwards onSubscriptions across Binder under the callback's interface
 * descriptor.
 */
package unnamed;

import android.os.IBinder;
import android.os.Parcel;

import java.util.List;

public final class GetNetworkGroupSubscriptionsCallbackProxy extends RemoteProxy implements GetNetworkGroupSubscriptionsCallback {
    public GetNetworkGroupSubscriptionsCallbackProxy(IBinder target) {
        super(target, "com.android.wsuinterface.IGetNetworkGroupSubscriptionsCallback");
    }

    @Override
    public final void onSubscriptions(List subscriptions) {
        Parcel _data = newParcel();
        // The list is written as typed parcelables and sent as transaction code 1, which the
        // receiving side must map to onSubscriptions.
        _data.writeTypedList(subscriptions);
        transactOneway(1, _data);
    }
}
