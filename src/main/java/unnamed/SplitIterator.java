/*
 * Lazily splits a CharSequence into trimmed String pieces, with subclasses supplying where
 * separators start and end. hasNext computes one piece ahead into nextValue and tracks progress in
 * state. next hands that piece out and resets state so the following hasNext computes again.
 */
package unnamed;

import java.util.Iterator;
import java.util.NoSuchElementException;

abstract class SplitIterator implements Iterator {
    /**
     * State values: 1 means a piece is buffered, 2 none computed yet, 3 input exhausted, 4
     * computeNext running; 0 makes hasNext throw.
     */
    public int state = 2;
    /**
     * Holds -1 once the input is exhausted.
     */
    int offset;
    CharMatcher delimiter;
    boolean omitEmpty;
    CharSequence input;
    /**
     * Once this reaches 1, the rest of the input is returned as one piece.
     */
    int limit;
    private Object nextValue;

    public SplitIterator(SplitterConfig config, CharSequence text) {
        this();
        offset = 0;
        delimiter = config.delimiter;
        omitEmpty = config.omitEmpty;
        limit = Integer.MAX_VALUE;
        input = text;
    }

    protected SplitIterator() {

    }

    /**
     * For example, with separator ',', a space trimmer and omitEmpty on, "a, ,b" gives "a". Then "
     * " trims to empty and is skipped, then "b" is returned, and finally null with state 3.
     */
    protected final Object computeNext() {
        int start = offset;
        while (offset != -1) {
            int sep_start;
            int start2 = offset;
            int separatorPosition = separatorStart(start2);
            int sep_end;
            if (separatorPosition == -1) {
                separatorPosition = input.length();
                offset = -1;
                sep_end = -1;
            } else {
                sep_end = separatorEnd(separatorPosition);
                offset = sep_end;
            }
            // Only a zero-length separator at the piece start reaches here, and stepping one char
            // on avoids an endless run of empty pieces.
            if (sep_end == start) {
                sep_end++;
                offset = sep_end;
                if (offset > input.length()) {
                    offset = -1;
                }
                continue;
            }
            // Trims chars matched by delimiter from both ends of the piece.
            while (start < separatorPosition && delimiter.matches(input.charAt(start))) {
                start++;
            }
            while (separatorPosition > start && delimiter.matches(input.charAt(separatorPosition - 1))) {
                separatorPosition--;
            }
            if (omitEmpty && start == separatorPosition) {
                start = offset;
                continue;
            }
            // Last allowed piece: take everything to the end of input, trimming only the right
            // side since the left is already trimmed.
            if (limit == 1) {
                sep_start = input.length();
                offset = -1;
                while (sep_start > start && delimiter.matches(input.charAt(sep_start - 1))) {
                    sep_start--;
                }
            } else {
                limit--;
                sep_start = separatorPosition;
            }

            return input.subSequence(start, sep_start).toString();
        }
        state = 3;
        return null;
    }

    public abstract int separatorEnd(int separatorPosition);

    public abstract int separatorStart(int start);

    @Override
    public final boolean hasNext() {
        // State 4 marks computeNext as running and stays set if computeNext throws.
        Preconditions.checkState(state != 4);
        if (state == 0) {
            throw null;
        }
        switch (state - 1) {
            default:
                state = 4;
                nextValue = computeNext();
                // computeNext sets state 3 at the end of input, and that path falls through to
                // return false.
                if (state != 3) {
                    state = 1;
                    break;
                }
                // fall through;
            case 2:
                return false;
            case 0:
                break;
        }
        return true;
    }

    @Override
    public final Object next() {
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Resetting to 2 makes the next hasNext compute a new piece.
        state = 2;
        Object result = nextValue;
        nextValue = null;
        return result;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException();
    }
}
