package unnamed;

/** Source of an ACCM client log. Each constant holds its number plus one; toNumber gives the number. */
public final class LogSource {
    public static final int DEVICE = 2;

    private LogSource() {}

    public static int toNumber(int value) {
        return value - 1;
    }
}
