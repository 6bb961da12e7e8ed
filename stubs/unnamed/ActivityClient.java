// Stand-in for Play services' ActivityRecognitionClient: keeps the PendingIntents that activity updates and transitions go to.
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.pm.PackageManager;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The registrations are held as Play services holds them, for all clients of the process: a result
 * reaches the app as an intent sent to the registered PendingIntent. Without the activity
 * recognition permission each call fails with a SecurityException, as the service's does.
 */
public class ActivityClient {
    /** Each PendingIntent that activity updates go to, with the interval asked for. */
    public static final Map<PendingIntent, Long> activityUpdates = new ConcurrentHashMap<>();
    /** Each PendingIntent that activity transitions go to, with the transitions asked for. */
    public static final Map<PendingIntent, ActivityTransitionRequest> transitionUpdates = new ConcurrentHashMap<>();

    private final Context context;

    public ActivityClient(Context context) {
        this.context = context;
    }

    final TaskCompletionSource call(Runnable registration) {
        TaskCompletionSource task = new TaskCompletionSource();
        if (context.checkSelfPermission("android.permission.ACTIVITY_RECOGNITION") != PackageManager.PERMISSION_GRANTED) {
            task.setException(new SecurityException("Activity recognition permission is not granted"));
            return task;
        }
        registration.run();
        task.setResult(null);
        return task;
    }

    public final Task requestActivityUpdates(long intervalMillis, PendingIntent intent) {
        SafeParcelHelper.checkNotNull(intent, "PendingIntent must be specified.");
        return call(() -> activityUpdates.put(intent, intervalMillis));
    }

    public final Task requestActivityTransitionUpdates(ActivityTransitionRequest request, PendingIntent intent) {
        SafeParcelHelper.checkNotNull(request, "activityTransitionRequest must be specified.");
        SafeParcelHelper.checkNotNull(intent, "PendingIntent must be specified.");
        return call(() -> transitionUpdates.put(intent, request));
    }

    public final Task removeActivityTransitionUpdates(PendingIntent intent) {
        return call(() -> transitionUpdates.remove(intent));
    }

    /** Stops the activity updates that go to the intent. */
    public final Task removeActivityUpdates(PendingIntent intent) {
        return call(() -> activityUpdates.remove(intent));
    }
}
