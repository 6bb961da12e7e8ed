// Stand-in for Play services' GoogleAuthException: the checked base of the auth failures.
package unnamed;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
