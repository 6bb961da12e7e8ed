// Stand-in for Clearcut's binder service interface (no Play services here implements it).
package unnamed;

import android.os.RemoteException;

public interface ClearcutService {
    void logError(ErrorLogCallback callback, BatchedLogErrors errors) throws RemoteException;
}
