package unnamed;

/**
 * Why the Wi-Fi scorer runs or not, as the scorer state atom (211300) records it. Values start at
 * 1 and are written 0-based; 0 stands for no reason.
 */
public final class ScorerReason {
  public static final int FEATURE_DISABLED = 1;
  public static final int CARRIER_DISABLED = 2;
  public static final int DEVICE_UNSUPPORTED = 3;
  public static final int API_UNAVAILABLE = 4;
  public static final int PERMISSION_MISSING = 5;
  public static final int EXTERNAL_SCORER_PRESENT = 6;
  public static final int SCORER_NOT_ALLOWED = 7;
  public static final int EXTERNAL_SCORER_KEPT = 8;
  public static final int ENABLE_EXTERNAL_FAILED = 9;
  public static final int DISABLE_EXTERNAL_FAILED = 10;
  /** The link layer stats polling interval is not the scorer's 3 seconds. */
  public static final int SCORER_TIMEOUT = 11;
  public static final int STARTED = 12;

  private ScorerReason() {}

  /** Throws for a value that is no reason; 0 is left to the caller. */
  public static void validate(int reason) {
    if (reason < 0 || reason > STARTED) {
      throw new IllegalArgumentException("Unknown scorer reason: " + reason);
    }
  }
}
