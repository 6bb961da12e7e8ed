/*
 * Wraps one value whose equality, hash and text come from the single wrapped object; the
 * no-argument and marker constructors both wrap null.
 */
package unnamed;

import java.util.Objects;

public final class NetworkRequestCompat {
    public static final PrefsHelper cache = new PrefsHelper(0);
    public static final String TAG = WorkLogger.tagFor("NetworkRequestCompat");
    public final Object wrapped;

    public NetworkRequestCompat(Object wrapped) {
        this.wrapped = wrapped;
    }

    public NetworkRequestCompat() {
        this(null);
    }

    /**
     * The array is ignored; it only picks this overload.
     */
    public NetworkRequestCompat(byte[] marker) {
        this((Object) null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NetworkRequestCompat)) {
            return false;
        }
        NetworkRequestCompat that = (NetworkRequestCompat) other;
        // Objects.equals treats two null wrapped values as equal, so any two instances that wrap
        // null compare equal.
        if (!Objects.equals(this.wrapped, that.wrapped)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Object obj = this.wrapped;
        // Null maps to 0, which keeps the hashes of equal instances equal.
        return obj == null ? 0 : obj.hashCode();
    }

    @Override
    public final String toString() {
        return "NetworkRequestCompat(wrapped=" + this.wrapped + ")";
    }
}
