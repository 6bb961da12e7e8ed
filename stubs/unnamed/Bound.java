// Stand-in for a range end point of the maker's range library (Guava's Cut): below or above a value, or past every value.
package unnamed;

import java.util.Objects;

public final class Bound {
    public static final Bound BELOW_ALL = new Bound(null, -1);
    public static final Bound ABOVE_ALL = new Bound(null, 1);

    private final Comparable endpoint;
    /** -1 just below the end point, 1 just above it; for the two unbounded ends, which end. */
    private final int side;

    private Bound(Comparable endpoint, int side) {
        this.endpoint = endpoint;
        this.side = side;
    }

    public int compareWith(Bound that) {
        if (endpoint == null || that.endpoint == null) {
            if (endpoint == null && that.endpoint == null) {
                return Integer.compare(side, that.side);
            }
            return endpoint == null ? side : -that.side;
        }
        int result = endpoint.compareTo(that.endpoint);
        return result != 0 ? result : Integer.compare(side, that.side);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Bound && compareWith((Bound) o) == 0;
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(endpoint) * 31 + side;
    }

    String describe(boolean lower) {
        if (endpoint == null) {
            return lower ? "(-\u221e" : "+\u221e)";
        }
        return lower ? (side < 0 ? "[" : "(") + endpoint : endpoint + (side < 0 ? ")" : "]");
    }
}
