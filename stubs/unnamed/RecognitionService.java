// Stand-in for Play services' activity recognition binder service interface (no Play services here implements it).
package unnamed;

import android.app.PendingIntent;
import android.os.RemoteException;

public interface RecognitionService {
    void requestActivityUpdates(RecognitionRequest request, PendingIntent intent, StatusCallback callback) throws RemoteException;

    void requestTransitionUpdates(TransitionRequest request, PendingIntent intent, StatusCallback callback) throws RemoteException;
}
