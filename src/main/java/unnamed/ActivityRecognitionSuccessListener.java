/*
 * Logs at fine level, through the ActivityRecognitionHelper logger, that an activity recognition
 * task succeeded. The kind picks the message and log-site method: 0 is removal of activity
 * updates, 1 a request for activity updates, 2 removal of activity transitions, and any other
 * value a request for activity transitions. It mirrors ActivityRecognitionFailureListener, so a
 * pair built with the same kind reports both outcomes of one call.
 */
package unnamed;

/**
 * Logs the success of an activity recognition request; {@code kind} selects which request.
 */
public final class ActivityRecognitionSuccessListener implements SuccessListener {

    private final int kind;

    public ActivityRecognitionSuccessListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onSuccess(Object result) {
        int type = this.kind;
        // Kind 1 skips the inner block and reaches the activity-updates request message; kind 0
        // skips every test and reaches the final removal message.
        if (type != 0) {
            if (type != 1) {
                if (type != 2) {
                    // The task result carries nothing to log; the cast needs it to be null or a
                    // Void, else it throws ClassCastException.
                    Void unused = (Void) result;
                    LogRecordBuilder record = ActivityRecognitionHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "requestActivityTransitions", '_', "ActivityRecognitionHelper.java");
                    String msg = "Successfully requested for activity transition updates";

                    record.log(msg);
                    return;

                } else {
                    Void unused = (Void) result;
                    LogRecordBuilder record = ActivityRecognitionHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "removeActivityTransitions", 'm', "ActivityRecognitionHelper.java");
                    String msg = "Successfully removed for activity transition";

                    record.log(msg);
                    return;

                }
            }
            Void unused = (Void) result;
            LogRecordBuilder record = ActivityRecognitionHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "requestActivityUpdates", 'C', "ActivityRecognitionHelper.java");
            String msg = "Successfully requested for activity updates";

            record.log(msg);
            return;

           }
        Void unused = (Void) result;
        LogRecordBuilder record = ActivityRecognitionHelper.logger.atFine().withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "removeActivityUpdates", 'P', "ActivityRecognitionHelper.java");
        String msg = "Successfully removed activity updates";

        record.log(msg);
    }

}
