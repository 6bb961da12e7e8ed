// Stand-in for the maker's crash record levels; codes start at 1, as a report stores the code less one.
package unnamed;

public final class Levels {
  /** A crash collection started again after a failed attempt. */
  public static final int RETRY_LEVEL = 1;
  /** Crashes reported once the stored count reaches the configured threshold. */
  public static final int REPORT_LEVEL = 2;

  private Levels() {}
}
