// Stand-in for Play services' RemoteCall: an operation run against a client's service with a completion source.
package unnamed;

import android.os.RemoteException;

public interface ServiceOperation {
    void execute(Object service, Object callback) throws RemoteException;
}
