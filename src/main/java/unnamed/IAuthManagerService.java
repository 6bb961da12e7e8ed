package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface IAuthManagerService extends IInterface {
    Bundle getAccountBundle(final Account account, final String name, final Bundle bundle) throws RemoteException;
}
