// Stand-in for Play services' IAccountAccessor: the signed-in account as the API manager holds it.
package unnamed;

public interface AccountAccessor {
}
