/*
 * Logs a warning, with the exception as its cause, to the shared ActivityRecognitionHelper logger
 * when an activity recognition task fails. The kind set at construction picks the message and the
 * method name recorded as the log site. Kind 0 means removal of activity updates, 1 a request for
 * activity updates, 2 removal of activity transitions, and any other value a request for activity
 * transitions.
 */
package unnamed;

/**
 * Logs the failure of an activity recognition request; {@code kind} selects which request.
 */
public final class ActivityRecognitionFailureListener implements FailureListener {

    /**
     * Fixed per instance; only 0, 1 and 2 have their own branches, and every other value shares
     * the transitions-request branch.
     */
    private final int kind;

    public ActivityRecognitionFailureListener(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onFailure(Exception exception) {

        int kid = this.kind;
        // Nested tests: for kind 1 control skips the inner block and falls through to the
        // activity-updates request message below. For kind 5 all three tests pass and the
        // transitions-request branch runs.
        if (kid != 0) {
            if (kid != 1) {
                if (kid != 2) {
                    LogRecordBuilder record = ActivityRecognitionHelper.logger.atWarning().withCause(exception);
                    record = record.withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "requestActivityTransitions", 'c', "ActivityRecognitionHelper.java");
                    String msg = "Failed to request for activity transition updates";

                    record.log(msg);
                    return;
                } else {
                    LogRecordBuilder record = ActivityRecognitionHelper.logger.atWarning().withCause(exception);
                    record = record.withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "removeActivityTransitions", 'q', "ActivityRecognitionHelper.java");
                    String msg = "Failed to remove for activity transition";

                    record.log(msg);
                    return;
                }
            }
            LogRecordBuilder record = ActivityRecognitionHelper.logger.atWarning().withCause(exception);
            record = record.withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "requestActivityUpdates", 'G', "ActivityRecognitionHelper.java");
            String msg = "Failed to request for activity updates";

            record.log(msg);
            return;
        }

        LogRecordBuilder record = ActivityRecognitionHelper.logger.atWarning().withCause(exception);
        record = record.withLogSite("com/google/android/apps/carrier/carrierwifi/mobility/ActivityRecognitionHelper", "removeActivityUpdates", 'T', "ActivityRecognitionHelper.java");
        String msg = "Failed to remove for activity updates";

        record.log(msg);
    }

}
