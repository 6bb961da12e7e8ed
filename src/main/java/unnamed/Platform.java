package unnamed;

/** Platform of an ACCM client log. Each constant holds its number plus one; toNumber gives the number. */
public final class Platform {
    public static final int ANDROID = 2;

    private Platform() {}

    public static int toNumber(int value) {
        return value - 1;
    }
}
