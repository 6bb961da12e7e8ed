// Stand-in for Play services' SignInCoordinator: the sign-in's connection result and resolved account.
package unnamed;

public final class SignInCoordinator {
    /** Receives the connection result of the sign-in. */
    public interface Callback {
        void onSignInResult(ConnectionResult result);
    }

    public final Callback callback;
    public ConnectionResult connectionResult;
    public ResolveAccountResult resolveResult;

    public SignInCoordinator(Callback callback) {
        this.callback = callback;
    }
}
