/*
 * Splits on single characters chosen by a CharMatcher. separatorStart finds the next matching
 * index and separatorEnd steps one past it, while SplitIterator handles trimming, empty pieces and
 * limits.
 */
package unnamed;

final class MatchingIterator extends SplitIterator {
    final CharMatcher matcher;

    public MatchingIterator(SplitterConfig config, CharSequence input, CharMatcher matcher) {
        super(config, input);
        this.matcher = matcher;
    }

    @Override
    public final int separatorEnd(int separatorPosition) {
        return separatorPosition + 1;
    }

    @Override
    public final int separatorStart(int okNowCanYouStartNot) {
        CharSequence toSeparate = input;
        int length = toSeparate.length();
        Preconditions.checkElementIndex(okNowCanYouStartNot, length);
        // Returns -1 when no char from the start onward matches, and computeNext then takes the
        // rest of the input as the last piece.
        for (int i = okNowCanYouStartNot; i < length; i++) {
            if (matcher.matches(toSeparate.charAt(i))) {
                return i;
            }
        }
        return -1;
    }
}
