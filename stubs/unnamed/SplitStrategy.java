// Stand-in for the splitter's strategy interface (Guava's Splitter.Strategy): how a text is cut into parts.
package unnamed;

import java.util.Iterator;

public interface SplitStrategy {
    Iterator iterator(SplitterConfig config, CharSequence text);
}
