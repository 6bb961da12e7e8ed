/*
 * Broadcast receiver holding a public volatile injected flag, paired with a dedicated public lock
 * object.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class FlaggedReceiver extends BroadcastReceiver {
    public volatile boolean injected = false;
    public final Object injectedLock = new Object();

    @Override
    public void onReceive(Context context, Intent intent) {
        throw null;
    }
}
