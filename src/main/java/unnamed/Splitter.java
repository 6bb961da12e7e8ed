/*
 * Picks the SplitIterator for a separator. Type 0 casts it to CharMatcher for MatchingIterator,
 * and any other type casts it to String for StringIterator.
 */
package unnamed;

import java.util.Iterator;

public final class Splitter implements SplitStrategy {
    private final int type;
    public final Object separator;

    public Splitter(CharMatcher separator, int type) {
        this.type = type;
        this.separator = separator;
    }

    @Override
    public final Iterator iterator(SplitterConfig config, CharSequence text) {
        int type = this.type;
        Object separator = this.separator;
        switch (type) {
            case 0:
                return new MatchingIterator(config, text, (CharMatcher) separator);
            default:
                return new StringIterator(config, text, (String) separator);

        }
    }

    /**
     * Fixes the separator to the string "+", so it needs a nonzero type to pass the String cast.
     */
    public Splitter(int type) {
        this.type = type;
        separator = "+";
    }
}
