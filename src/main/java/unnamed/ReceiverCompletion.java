/*
 * A one-shot BroadcastReceiver. On a received broadcast it unregisters itself, submits the async
 * task to the executor, and sets the resulting future as the outcome of the settable future.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

final class ReceiverCompletion extends BroadcastReceiver {
    public ReceiverCompletion(AtomicBoolean atomicBoolean, Context context, SettableResultFuture future, AsyncCallable task, Executor executor) {
        this.unregistered = atomicBoolean;
        this.context = context;
        this.future = future;
        this.task = task;
        this.executor = executor;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        // compareAndSet lets only the caller that first flips the flag act, so repeated
        // broadcasts, or a flag already set elsewhere, do nothing.
        if (this.unregistered.compareAndSet(false, true)) {
            ReceiverUtils.unregister(this.context, this);
            this.future.setFuture(FutureUtils.submitAsync(this.task, this.executor));
        }
    }

    final AtomicBoolean unregistered;
    final Context context;
    final Executor executor;
    final SettableResultFuture future;
    final AsyncCallable task;
}
