// Stand-in for Play services auth's preconditions of an account look-up.
package unnamed;

import android.content.Context;

public final class AccountPreconditions {
    private AccountPreconditions() {}

    public static void checkAccountType(String accountType) {
        if (accountType == null || accountType.isEmpty()) {
            throw new IllegalArgumentException("Account type must not be empty");
        }
    }

    public static void checkPlayServices(Context context) throws NotAvailableException {
        PlayServicesUtil.ensureAvailable(context);
    }
}
