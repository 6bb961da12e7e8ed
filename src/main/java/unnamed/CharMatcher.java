/*
 * Character predicate where subclasses supply matches and countIn tallies the matches across a
 * sequence.
 */
package unnamed;

public abstract class CharMatcher {
    protected CharMatcher() {
    }

    /**
     * Empty input gives 0, and a ',' matcher over "a,b," gives 2.
     */
    public final int countIn(CharSequence sequence) {
        int count = 0;
        int i = 0;
        while (i < sequence.length()) {
            if (matches(sequence.charAt(i)))
                ++count;
            ++i;
        }
        return count;
    }

    public abstract boolean matches(char c2);
}
