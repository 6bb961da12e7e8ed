// Stand-in for Play services auth's failure to look up an account's id.
package unnamed;

public final class AccountLookupException extends GoogleAuthException {
    public AccountLookupException(String message) {
        super(message);
    }
}
