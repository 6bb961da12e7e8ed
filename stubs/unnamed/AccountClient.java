// Stand-in for Play services' client of the account service.
package unnamed;

public final class AccountClient extends ServiceClient {
    public AccountClient(Object service) {
        super(service);
    }
}
