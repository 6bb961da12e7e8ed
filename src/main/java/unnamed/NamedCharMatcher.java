/*
 * Matcher base whose toString is a fixed description given at construction, as NoneMatcher uses.
 */
package unnamed;

abstract class NamedCharMatcher extends BaseCharMatcher {
    private final String description;

    public NamedCharMatcher(String description) {
        this.description = description;
    }

    @Override
    public final String toString() {
        return description;
    }
}
