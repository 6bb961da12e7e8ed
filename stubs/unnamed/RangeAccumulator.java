// Stand-in for the range set builder of the maker's range library (Guava's ImmutableRangeSet.Builder): collects ranges to merge.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class RangeAccumulator {
    public final List<ValueRange> ranges = new ArrayList<>();

    public RangeAccumulator add(ValueRange range) {
        ranges.add(range);
        return this;
    }
}
