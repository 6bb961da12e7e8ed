// Stand-in for the request parcel of an account service call.
package unnamed;

public final class AccountRequest {
}
