/*
 * Keeps an Android Context for later use and defines a static logger. It holds no other state.
 */
package unnamed;

import android.content.Context;

public final class WorkManagerHelper {
    public static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/workers/WorkManagerHelper");
    public final Context context;

    public WorkManagerHelper(Context context) {
        this.context = context;
    }
}
