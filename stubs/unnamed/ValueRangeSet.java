// Stand-in for the immutable range set of the maker's range library (Guava's ImmutableRangeSet): disjoint ranges in order.
package unnamed;

public final class ValueRangeSet {
    public static final ValueRangeSet EMPTY = new ValueRangeSet(ImmutableList.of());
    public static final ValueRangeSet ALL = new ValueRangeSet(ImmutableList.of(ValueRange.ALL));

    public final ImmutableList<ValueRange> ranges;

    public ValueRangeSet(ImmutableList<ValueRange> ranges) {
        this.ranges = ranges;
    }

    @Override
    public String toString() {
        return ranges.toString();
    }
}
