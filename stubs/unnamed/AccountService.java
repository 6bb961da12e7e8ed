// Stand-in for Play services' account binder service interface (no Play services here implements it).
package unnamed;

import android.os.RemoteException;

public interface AccountService {
    void submit(AccountCallback callback, AccountRequest request) throws RemoteException;
}
