package unnamed;

/** Type of an ACCM client log. Each constant holds its number plus one; toNumber gives the number. */
public final class LogType {
    public static final int PROVISIONING_STATUS = 2;

    private LogType() {}

    public static int toNumber(int value) {
        return value - 1;
    }
}
