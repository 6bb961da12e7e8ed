/*
 * Unregisters the receiver only when the future has been cancelled. The compareAndSet on the flag
 * means it unregisters only if the flag was still false, and it then sets the flag.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.atomic.AtomicBoolean;

public final class UnregisterReceiverOnCancel implements Runnable {
    public final SettableResultFuture future;
    public final AtomicBoolean unregistered;
    public final Context context;
    public final BroadcastReceiver receiver;

    public UnregisterReceiverOnCancel(SettableResultFuture future, AtomicBoolean atomicBoolean, Context context, BroadcastReceiver broadcastReceiver) {
        this.future = future;
        this.unregistered = atomicBoolean;
        this.context = context;
        this.receiver = broadcastReceiver;
    }

    @Override
    public final void run() {
        int sdkInt = ReceiverUtils.sdkInt;
        // If the future finished without cancellation, nothing happens; if the flag is already
        // set, the receiver is not unregistered again.
        if (this.future.isCancelled() && this.unregistered.compareAndSet(false, true)) {
            ReceiverUtils.unregister(this.context, this.receiver);
        }
    }
}
