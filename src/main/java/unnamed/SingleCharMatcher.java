package unnamed;

public final class SingleCharMatcher extends BaseCharMatcher {
    private final char expected;

    public SingleCharMatcher(char expected) {
        this.expected = expected;
    }

    @Override
    public final boolean matches(char c) {
        return c == expected;
    }

    @Override
    public final String toString() {
        char[] buf = new char[] {'\\', 'u', '\u0000', '\u0000', '\u0000', '\u0000'};
        char c = expected;
        int i = 3;
        while (i >= 0) {
            buf[i+2] = "0123456789ABCDEF".charAt(c & '\u000f');
            c = (char) (c >> 4);
            --i;
        }
        String tmp = String.copyValueOf(buf);
        return "CharMatcher.is('" + tmp + "')";
    }
}
