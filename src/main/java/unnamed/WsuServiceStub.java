/*
 * Server-side Binder stub for the IWsuService interface. dispatchTransact decodes three
 * transaction codes, turns the caller's binder into a local object or a proxy, checks the parcel
 * and calls the matching public method. Each of those methods only posts a TaskDispatcher to the
 * executor from executorProvider, so the Binder thread returns without running the work itself.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import java.util.concurrent.Executor;

public final class WsuServiceStub extends TypedBinder implements IInterface {
    public WsuServiceStub() {
        super("com.android.wsuinterface.IWsuService");
    }

    public final void getNetworkGroupSubscriptions(GetNetworkGroupSubscriptionsCallback callback) {
        // executorProvider must be set before any call or this throws NullPointerException; the
        // no-argument constructor leaves it null.
        Executor executor = executorProvider.getExecutor();
        executor.execute(new TaskDispatcher((Object) this, (Object) callback, 4, (char[]) null));
    }

    /**
     * Assigned by the one-argument constructor or directly, and read on every request.
     */
    public WsuServiceBase executorProvider;

    public final void registerListener(BroadcastListener listener) {
        Executor executor = executorProvider.getExecutor();
        executor.execute(new TaskDispatcher((Object) this, (Object) listener, 3, (char[]) null));
    }

    public final void unregisterListener(BroadcastListener listener) {
        Executor executor = executorProvider.getExecutor();
        executor.execute(new TaskDispatcher((Object) this, (Object) listener, 2, (char[]) null));
    }

    @Override
    protected final boolean dispatchTransact(int code, Parcel data, Parcel reply) {
        // Both stay null when the caller sends a null binder, and that null is passed on.
        GetNetworkGroupSubscriptionsCallback func = null;
        BroadcastListener listener = null;

        // Code 1 requests subscriptions, 2 registers a listener and 3 unregisters one; any other
        // code returns false to report it as unhandled.
        if (code != 1) {
            BroadcastListener func2;
            if (code != 2) {
                if (code != 3) {
                    return false;
                }

                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    String descriptor = "com.android.wsuinterface.ISubscriptionProvisionStatusListener";
                    // A listener in the same process is used directly; a remote one is wrapped in
                    // a proxy that sends its calls back over Binder.
                    IInterface binderInterface = iBinder.queryLocalInterface(descriptor);

                    if (binderInterface instanceof BroadcastListener) {
                        func2 = (BroadcastListener) binderInterface;
                    } else {
                        SubscriptionProvisionStatusListenerProxy proxy = new SubscriptionProvisionStatusListenerProxy(iBinder);
                        func2 = proxy;
                    }
                    listener = func2;
                }

                ParcelChecks.enforceNoDataAvail(data);
                unregisterListener(listener);
            } else {
                IBinder iBinder = data.readStrongBinder();
                if (iBinder != null) {
                    String descriptor = "com.android.wsuinterface.ISubscriptionProvisionStatusListener";
                    IInterface binderInterface = iBinder.queryLocalInterface(descriptor);

                    if (binderInterface instanceof BroadcastListener) {
                        func2 = (BroadcastListener) binderInterface;
                    } else {
                        SubscriptionProvisionStatusListenerProxy proxy = new SubscriptionProvisionStatusListenerProxy(iBinder);
                        func2 = proxy;
                    }
                    listener = func2;
                }

                ParcelChecks.enforceNoDataAvail(data);
                registerListener(listener);
            }
        } else {
            IBinder iBinder = data.readStrongBinder();
            if (iBinder != null) {
                String descriptor = "com.android.wsuinterface.IGetNetworkGroupSubscriptionsCallback";
                IInterface binderInterface = iBinder.queryLocalInterface(descriptor);

                if (binderInterface instanceof GetNetworkGroupSubscriptionsCallback) {
                    func = (GetNetworkGroupSubscriptionsCallback) binderInterface;
                } else {
                    GetNetworkGroupSubscriptionsCallbackProxy proxy = new GetNetworkGroupSubscriptionsCallbackProxy(iBinder);
                    func = proxy;
                }
            }

            ParcelChecks.enforceNoDataAvail(data);
            getNetworkGroupSubscriptions(func);
        }

        // true reports the code as handled.
        return true;
    }

    /**
     * Usual constructor; ties the stub to the base that supplies the executor.
     */
    public WsuServiceStub(WsuServiceBase base) {
        this();
        executorProvider = base;
    }
}
