/*
 * Tells whether the code runs in the process the configuration targets, and falls back to the
 * application's default process name when none is set.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import java.util.Objects;

public final class ProcessUtils {
    static {
        WorkLogger.tagFor("ProcessUtils");
    }

    public static final boolean isCurrentProcess(Context context, WorkerConfiguration configuration) {
        // These getClass calls throw NullPointerException on a null context, configuration or
        // process name before any comparison is made.
        context.getClass();
        configuration.getClass();
        String currentProcessName = Application.getProcessName();
        currentProcessName.getClass();
        CharSequence overriddenName = configuration.processName;
        if (overriddenName == null || overriddenName.length() == 0) {
            String packageName = context.getApplicationInfo().processName;
            return Objects.equals(currentProcessName, packageName);
        }
        CharSequence targetName = overriddenName;
        return Objects.equals(currentProcessName, targetName);
    }
}
