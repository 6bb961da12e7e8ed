// Stand-in for Play services' sign-in coordinator as it reports a failed connection to its callback.
package unnamed;

public final class bcf {
    /** Receives the connection result of the sign-in. */
    public interface Callback {
        void b(ConnectionResult result);
    }

    public final Callback f;

    public bcf(Callback callback) {
        this.f = callback;
    }
}
