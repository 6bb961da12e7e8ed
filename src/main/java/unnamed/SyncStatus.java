/*
 * Int constants 1 to 5, with a conversion from a number and a values list that puts ONE last.
 */
package unnamed;

public final class SyncStatus {
    public static final int TWO = 2;
    public static final int THREE = 3;
    public static final int FOUR = 4;
    public static final int FIVE = 5;
    public static final int ONE = 1;
    private static final int[] VALUES = new int[]{
            SyncStatus.TWO,
            SyncStatus.THREE,
            SyncStatus.FOUR,
            SyncStatus.FIVE,
            SyncStatus.ONE
    };

    /**
     * 0 raises a NullPointerException through throw null, 1 gives
     * EnumNumbers.unrecognizedNumber(), and any other value gives value minus 2; for example, 3
     * gives 1.
     */
    public static int forNumber(int value) {
        if (value == 0) {
            throw null;
        } else {
            return value == 1 ? EnumNumbers.unrecognizedNumber() : value - 2;
        }
    }

    public static int[] values() {
        return new int[]{SyncStatus.TWO, SyncStatus.THREE, SyncStatus.FOUR, SyncStatus.FIVE, SyncStatus.ONE};
    }
}
