package unnamed;

/**
 * Why mobility detection runs or not, as the mobility detection atom (211301) records it. Values
 * start at 1 and are written 0-based; 0 stands for no reason.
 */
public final class MobilityStateReason {
    public static final int DISABLED_BY_FLAG = 1;
    public static final int NO_ACTIVITY_RECOGNITION_PERMISSION = 2;
    public static final int NO_MOBILITY_STATE_PERMISSION = 3;
    public static final int ANOTHER_DETECTION_APP = 4;
    public static final int ENABLED = 5;

    private MobilityStateReason() {}

    /** Throws for a value that is no reason; 0 is left to the caller. */
    public static void validate(int reason) {
        if (reason < 0 || reason > ENABLED) {
            throw new IllegalArgumentException("Unknown mobility state reason: " + reason);
        }
    }
}
