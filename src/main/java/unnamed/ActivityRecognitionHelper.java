/*
 * Holds an activity client and two pending intents, and issues activity recognition calls on them
 * with success and failure listeners that only log the outcome. The logger declared here is shared
 * with those listener classes.
 */
package unnamed;

import android.app.PendingIntent;

/**
 * A helper class to request for activity updates and activity transition updates.
 */
public final class ActivityRecognitionHelper {

    public static final FluentLogger logger = FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper");
    /**
     * Six activity-type integers; the empty trailing array adds no elements.
     */
    public static final ImmutableSet relevantActivityTypes = ImmutableSet.of(0, 1, 2, 8, 7, 3, new Integer[0]);

    public final ActivityClient activityClient;
    public final PendingIntent updatesIntent;
    public final PendingIntent transitionsIntent;

    public ActivityRecognitionHelper(ActivityClient activityClient, PendingIntent updatesIntent, PendingIntent transitionsIntent) {
        this.activityClient = activityClient;
        this.updatesIntent = updatesIntent;
        this.transitionsIntent = transitionsIntent;
    }

    public final void requestActivityUpdates() {
        ActivityClient client = this.activityClient;
        // Asks the client to remove the updates registered for updatesIntent; the returned task
        // reports its outcome to the listeners attached below.
        Task task = client.removeActivityUpdates(this.updatesIntent);

        // Listener kind 0 reports the outcome of removing activity updates.
        ActivityRecognitionSuccessListener sucdCl = new ActivityRecognitionSuccessListener(0);
        task.addOnSuccessListener(sucdCl);

        ActivityRecognitionFailureListener filrCl = new ActivityRecognitionFailureListener(0);
        task.addOnFailureListener(filrCl);
    }
}
