// Stand-in for the splitter's settings (Guava's Splitter): which characters to trim and whether to drop empty parts.
package unnamed;

public final class SplitterConfig {
    public final CharMatcher delimiter;
    public final boolean omitEmpty;

    public SplitterConfig(CharMatcher delimiter, boolean omitEmpty) {
        this.delimiter = delimiter;
        this.omitEmpty = omitEmpty;
    }
}
