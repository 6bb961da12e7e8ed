// Stand-in for Play services' ResolveAccountResponse: the sign-in outcome and the account it resolved.
package unnamed;

public final class ResolveAccountResult {
    public final ConnectionResult connectionResult;
    private final AccountAccessor account;

    public ResolveAccountResult(ConnectionResult connectionResult, AccountAccessor account) {
        this.connectionResult = connectionResult;
        this.account = account;
    }

    public final AccountAccessor getAccount() {
        return account;
    }
}
