// Stand-in for Play services' ActivityRecognitionClient as the recognition helper holds it.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;

public final class bgu extends ActivityClient {
    public bgu(Context context) {
        super(context);
    }

    /** Stops the activity updates that go to the intent. */
    public final bjk b(PendingIntent intent) {
        return call(() -> activityUpdates.remove(intent));
    }
}
