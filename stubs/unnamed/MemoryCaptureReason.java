// Stand-in for the maker's memory capture reasons; codes start at 1.
package unnamed;

public final class MemoryCaptureReason {
  /** An activity started or stopped. */
  public static final int STARTED = 1;
  public static final int STOPPED = 2;
  /** Ten seconds after an activity started or stopped. */
  public static final int EVENT_STARTED = 3;
  public static final int EVENT_FINISHED = 4;
  /** The reasons captured while an activity is in the foreground. */
  public static final int PRIMARY_FOREGROUND = STARTED;
  public static final int SECONDARY_FOREGROUND = EVENT_STARTED;

  private MemoryCaptureReason() {}
}
