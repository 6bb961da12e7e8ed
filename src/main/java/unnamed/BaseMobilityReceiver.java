package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base receiver holding the one-time injection flag and its lock.
 */
public class BaseMobilityReceiver extends BroadcastReceiver {
    public final Object lock = new Object();
    public volatile boolean injected = false;

    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
