// Stand-in for Play services' reason an auth failure is one the user can recover from.
package unnamed;

public enum UserRecoverableReason {
    LEGACY,
    AUTH_INSTANTIATION
}
