package unnamed;

/** Authentication method of a Hotspot 2.0 profile request. Each constant holds its number plus one; getNumber gives the number. */
public final class AuthMethod {
    public static final int DEFAULT = 1;

    private AuthMethod() {}

    public static int getNumber(int value) {
        return value - 1;
    }
}
