// Stand-in for phenotype's binder service interface (no Play services here implements it).
package unnamed;

import android.os.RemoteException;

public interface ConfigService {
    void getConfig(ConfigCallback callback, String packageName, String account) throws RemoteException;

    void getSnapshot(ConfigCallback callback, String key) throws RemoteException;
}
