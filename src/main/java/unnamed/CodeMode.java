/*
 * Maps the four mode codes 1 to 4 to legacy values and lists them.
 */
package unnamed;

public final class CodeMode {
  public static final int STATE_TWO = 2;
  public static final int STATE_THREE = 3;
  public static final int STATE_FOUR = 4;
  public static final int STATE_ONE = 1;

  private static final int[] STATES = {
    STATE_TWO,
    STATE_THREE,
    STATE_FOUR,
    STATE_ONE
  };

  /**
   * Code 0 raises NullPointerException and 1 returns ProtoConstants.defaultValue(); the others
   * subtract 2, so 2, 3 and 4 become 0, 1 and 2.
   */
  public static int toLegacyMode(int mode) {
    if (mode == 0) {
      throw null;
    }
    if (mode == STATE_ONE) {
      return ProtoConstants.defaultValue();
    }
    return mode - 2;
  }

  /**
   * Returns a new array on each call, so callers may modify it.
   */
  public static int[] values() {
    return new int[]{STATE_TWO, STATE_THREE, STATE_FOUR, STATE_ONE};
  }
}
