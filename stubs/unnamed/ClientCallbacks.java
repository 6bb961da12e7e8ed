// Stand-in for Play services' per-client connection callbacks in the API manager.
package unnamed;

import android.os.Bundle;

public interface ClientCallbacks {
    void handleBundle(Bundle bundle);

    void onConnectionFailed(ConnectionResult result);

    void removeAt(int index);
}
