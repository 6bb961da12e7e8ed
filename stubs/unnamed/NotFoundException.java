// Stand-in for Play services' account look-up failure: the accounts could not be found.
package unnamed;

public final class NotFoundException extends Exception {
    public NotFoundException(String message) {
        super(message);
    }
}
