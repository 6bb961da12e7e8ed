package unnamed;

/**
 * What the scorer does about other scorers' components, the mode of the replace-external-scorer
 * flag. fromNumber gives a mode's value, its number plus 1, or 0 for a number that is no mode.
 */
public final class ReplacementMode {
  /** Keeps the other scorers and does not start. */
  public static final int MODE_UNSPECIFIED = 1;
  /** Starts alongside the other scorers. */
  public static final int MODE_REPLACE = 2;
  /** Disables the listed components, then starts. */
  public static final int MODE_DISABLE_AND_REPLACE = 3;
  /** Keeps the other scorers and does not start. */
  public static final int MODE_KEEP = 4;
  /** Enables the listed components again and does not start. */
  public static final int MODE_ENABLE_AND_KEEP = 5;
  public static final int UNRECOGNIZED = 6;

  private static final String[] NAMES = {
    "MODE_UNSPECIFIED", "MODE_REPLACE", "MODE_DISABLE_AND_REPLACE", "MODE_KEEP",
    "MODE_ENABLE_AND_KEEP", "UNRECOGNIZED"
  };

  private ReplacementMode() {}

  public static int fromNumber(int number) {
    return number >= 0 && number < UNRECOGNIZED - 1 ? number + 1 : 0;
  }

  public static String nameOf(int mode) {
    return mode >= 1 && mode <= UNRECOGNIZED ? NAMES[mode - 1] : "null";
  }
}
