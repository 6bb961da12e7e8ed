/*
 * Singleton matcher that rejects every char, so countIn on it is always 0.
 */
package unnamed;

final class NoneMatcher extends NamedCharMatcher {
    static final CharMatcher INSTANCE = new NoneMatcher();

    private NoneMatcher() {
        super("CharMatcher.none()");
    }

    @Override
    public final boolean matches(char c) {
        return false;
    }
}
