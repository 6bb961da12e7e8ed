// Stand-in for the range type of the maker's range library (Guava's Range): the values between two bounds.
package unnamed;

import java.util.Comparator;

public final class ValueRange {
    public static final ValueRange ALL = new ValueRange(Bound.BELOW_ALL, Bound.ABOVE_ALL);
    /** Orders ranges by lower bound, then by upper bound. */
    public static final Comparator<ValueRange> RANGE_LEX_ORDERING = (a, b) -> {
        int result = a.lower.compareWith(b.lower);
        return result != 0 ? result : a.upper.compareWith(b.upper);
    };

    public final Bound lower;
    public final Bound upper;

    public ValueRange(Bound lower, Bound upper) {
        if (lower.compareWith(upper) > 0 || lower == Bound.ABOVE_ALL || upper == Bound.BELOW_ALL) {
            throw new IllegalArgumentException("Invalid range: " + describe(lower, upper));
        }
        this.lower = lower;
        this.upper = upper;
    }

    public boolean isEmpty() {
        return lower.equals(upper);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof ValueRange && lower.equals(((ValueRange) o).lower) && upper.equals(((ValueRange) o).upper);
    }

    @Override
    public int hashCode() {
        return lower.hashCode() * 31 + upper.hashCode();
    }

    @Override
    public String toString() {
        return describe(lower, upper);
    }

    private static String describe(Bound lower, Bound upper) {
        return lower.describe(true) + ".." + upper.describe(false);
    }
}
