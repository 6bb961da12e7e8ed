/*
 * Declares lifecycle callbacks for a service component, each receiving an Android Context; the
 * interface itself fixes neither their call order nor their behaviour.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.PersistableBundle;

public interface ServiceLifecycle {
    void setEnabled(Context context, boolean enabled);

    void start(Context context);

    void onReceive(Context context, Intent intent);

    void stop(Context context);

    void handleIntent(Context context, Intent intent);

    /**
     * Extras come as a PersistableBundle, so they are limited to the value types it can persist.
     */
    void scheduleJob(Context context, PersistableBundle extras);

    void onServiceIntent(Context context, Intent intent);

    void initialize(Context context);

    void release(Context context);
}
