package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

public final class AuthManagerServiceProxy extends BaseProxy implements IAuthManagerService {
    public AuthManagerServiceProxy(final IBinder binder) {
        super(binder, "com.google.android.auth.IAuthManagerService");
    }

    @Override
    public final Bundle getAccountBundle(final Account account, final String name, final Bundle bundle) throws RemoteException {
        final Parcel newParcel = newParcel();
        ParcelHelper.writeTyped(newParcel, account);
        newParcel.writeString("^^_account_id_^^");
        ParcelHelper.writeTyped(newParcel, bundle);
        final Parcel transactForReply = transactForReply(5, newParcel);
        final Bundle bundle2 = (Bundle)ParcelHelper.readTyped(transactForReply, Bundle.CREATOR);
        transactForReply.recycle();
        return bundle2;
    }
}
