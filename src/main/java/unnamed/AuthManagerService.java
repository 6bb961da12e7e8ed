/*
 * Binder interface for the single remote call that AuthManagerProxy sends: an account and options
 * go in, and a Bundle comes out.
 */
package unnamed;

import android.accounts.Account;
import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

public interface AuthManagerService extends IInterface {
    Bundle getAccountBundle(Account account, String accountId, Bundle options) throws RemoteException;
}
