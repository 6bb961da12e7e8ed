// Stand-in for Play services' SignInCoordinator: the sign-in's connection result and resolved account.
package unnamed;

public final class SignInCoordinator {
    public ConnectionResult connectionResult;
    public ResolveAccountResult resolveResult;
}
