package unnamed;

/** Transport of an ACCM client log. Each constant holds its number plus one; getNumber gives the number. */
public final class TransportType {
    public static final int DEFAULT = 1;

    private TransportType() {}

    public static int getNumber(int value) {
        return value - 1;
    }
}
