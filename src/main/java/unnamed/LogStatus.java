package unnamed;

/** Upload status of an ACCM client log. Each constant holds its number plus one; toNumber gives the number. */
public final class LogStatus {
    public static final int UPLOADED = 2;

    private LogStatus() {}

    public static int toNumber(int value) {
        return value - 1;
    }
}
