/*
 * Immutable serializable tuple of two values that may be null, compared and hashed by value.
 */
package unnamed;

import java.util.Objects;

import java.io.Serializable;

public final class Pair implements Serializable {
    private static final long serialVersionUID = 747826592375603043L;
    public final Object first;
    public final Object second;

    public Pair(Object first, Object second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean equals(Object obj) {
        // Objects.equals lets null components match, so two pairs of nulls are equal.
        return obj instanceof Pair && Objects.equals(first, ((Pair) obj).first) && Objects.equals(second, ((Pair) obj).second);
    }

    @Override
    public final int hashCode() {
        // Null hashes as 0, so a first hashing to 2 with a null second gives 2*31+0 = 62.
        return (first == null ? 0 : first.hashCode()) * 31 + (second == null ? 0 : second.hashCode());
    }

    @Override
    public final String toString() {
        return "(" + first + ", " + second + ")";
    }
}
