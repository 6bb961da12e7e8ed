/*
 * Client-side binder proxy for one remote call. getAccountBundle writes its arguments into a
 * parcel obtained from RemoteProxy, sends transaction 5 and reads a Bundle from the reply.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AuthManagerProxy extends RemoteProxy implements AuthManagerService {
    public AuthManagerProxy(IBinder binder) {
        super(binder, "com.google.android.auth.IAuthManagerService");
    }

    @Override
    public final Bundle getAccountBundle(Account account, String accountId, Bundle options) throws RemoteException {
        Parcel parcel = this.newParcel();
        // The remote side reads the parcel in the order it was written, so these three writes must
        // keep this sequence.
        ParcelHelper.writeParcelable(parcel, account);
        parcel.writeString("^^_account_id_^^");
        ParcelHelper.writeParcelable(parcel, options);
        Parcel reply = this.transactForResult(5, parcel);
        Bundle result = (Bundle) ParcelHelper.readParcelable(reply, Bundle.CREATOR);
        // The reply is recycled only after the Bundle has been read out of it.
        reply.recycle();
        return result;
    }
}
