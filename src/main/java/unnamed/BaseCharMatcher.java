/*
 * Abstract CharMatcher layer that adds no behavior; NamedCharMatcher builds on it.
 */
package unnamed;

abstract class BaseCharMatcher extends CharMatcher {
    public BaseCharMatcher() {
    }
}
