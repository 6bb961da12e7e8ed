// Stand-in for Play services' GoogleAuthException: the checked base of the auth failures.
package unnamed;

public class avo extends Exception {
    public avo(String message) {
        super(message);
    }
}
