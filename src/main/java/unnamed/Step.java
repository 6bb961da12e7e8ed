/*
 * Int constants for five values, with the same number-to-index mapping as Phase.
 */
package unnamed;

public final class Step {
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int ONE = 1;
    private static final int[] VALUES = {TWO, THREE, FOUR, FIVE, ONE};

    public static int fromNumber(int i) {
        if (i == 0) {
            throw null;
        }
        // 0 throws NullPointerException and ONE gives ProtoUtil.defaultValue(). Others subtract 2,
        // e.g. FIVE maps to 3.
        return i == ONE ? ProtoUtil.defaultValue() : i - 2;
    }

    public static int[] values() {
        return new int[]{TWO, THREE, FOUR, FIVE, ONE};
    }
}
