package unnamed;

/** Kind of client id of an ACCM client log. Each constant holds its number plus one; getNumber gives the number. */
public final class ClientIdType {
    public static final int RANDOM_UUID = 2;

    private ClientIdType() {}

    public static int getNumber(int value) {
        return value - 1;
    }
}
