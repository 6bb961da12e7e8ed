/*
 * Runs one action chosen by kind on a target of the matching type. Kinds 0 and 1 start a
 * DeferredExecutor. Kind 2 finishes a broadcast's PendingResult. Kinds 3 and 4 return the
 * context's external files and cache directory arrays. Any other kind clears an
 * InitializationTask's initializers. A target of the wrong type throws ClassCastException.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;

import java.util.concurrent.Callable;

public final class DeferredTask implements Callable {
    private final int kind;
    public final Object target;

    public DeferredTask(Object obj, int i) {
        kind = i;
        target = obj;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                ((DeferredExecutor) this.target).onStarted();
                return null;
            case 1:
                ((DeferredExecutor) this.target).onStarted();
                return null;
            case 2:
                ((BroadcastReceiver.PendingResult) this.target).finish();
                return null;
            case 3:
                {
                    int sdkInt = SdkLevels.sdkInt;
                    return ((Context) this.target).getExternalFilesDirs(null);
                }
            case 4:
                {
                    int sdkInt = SdkLevels.sdkInt;
                    return ((Context) this.target).getExternalCacheDirs();
                }
            default:
                {
                    Object obj = this.target;
                    // Clearing under the store's lock orders this write with other code that holds
                    // the same lock.
                    synchronized (((InitializationTask) obj).store.lock) {
                        ((InitializationTask) obj).initializers = null;
                        return null;
                    }
                }
        }
    }
}
