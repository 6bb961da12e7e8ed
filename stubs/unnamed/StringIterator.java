// Stand-in for the splitter's iterator over a string separator (Guava's Splitter.on(String)).
package unnamed;

final class StringIterator extends SplitIterator {
    private final String separator;

    StringIterator(SplitterConfig config, CharSequence input, String separator) {
        super(config, input);
        this.separator = separator;
    }

    @Override
    public int separatorEnd(int separatorPosition) {
        return separatorPosition + separator.length();
    }

    @Override
    public int separatorStart(int start) {
        return input.toString().indexOf(separator, start);
    }
}
