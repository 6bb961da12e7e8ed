/*
 * Enum numbered 0 to 2, plus UNRECOGNIZED at -1, that converts from a number and back.
 */
package unnamed;

public enum StartupKind implements NumberedEnum {
    UNKNOWN(0),
    STARTUP(1),
    TELEDOCTOR(2),
    UNRECOGNIZED(-1);

    private final int number;

    StartupKind(int number) {
        this.number = number;
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number other than 0, 1 and 2, including -1.
     */
    public static StartupKind forNumber(int value) {
        switch (value) {
            case 0:
                return UNKNOWN;
            case 1:
                return STARTUP;
            case 2:
                return TELEDOCTOR;
            default:
                return null;
        }
    }

    @Override
    public final int getNumber() {
        return this == UNRECOGNIZED ? EnumNumbers.unrecognizedNumber() : this.number;
    }

    @Override
    public final String toString() {
        // Uses the stored number, so UNRECOGNIZED prints -1, while getNumber defers to EnumNumbers
        // for it.
        return Integer.toString(this.number);
    }
}
