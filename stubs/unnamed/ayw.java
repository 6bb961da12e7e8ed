// Stand-in for Play services' ConnectionResult as the sign-in callback receives it.
package unnamed;

public final class ayw extends ConnectionResult {
    public ayw(int statusCode) {
        super(statusCode);
    }
}
