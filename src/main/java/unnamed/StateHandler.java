/*
 * Sorts wifi state messages by their what code on a chosen looper, keeping a reference to the
 * owning monitor.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Handler class for the wifi state messages.
 */
final class StateHandler extends Handler {

    final WifiNetworkStateMonitor owner;

    public StateHandler(WifiNetworkStateMonitor owner, Looper handlerLooper) {
        // Messages are handled on this looper's thread, not the sender's.
        super(handlerLooper);
        this.owner = owner;
    }

    @Override
    public final void handleMessage(Message message) {
        // 1: network available, 2: network lost
        switch (message.what) {
            case 1:
                break;
            case 2:
                break;
            default:
                break;
        }
    }
}
