// Stand-in for Play services auth's account-id look-up: reads the id the account manager holds for a Google account.
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import java.io.IOException;

/**
 * The id is the account's user data under ACCOUNT_ID; an unknown account or one with no id fails.
 * Like the service it stands in for, callers must also handle an IOException (a failed exchange).
 */
public final class AccountIdResolver {
    public static final String ACCOUNT_ID = "account_id";

    private AccountIdResolver() {}

    public static String getAccountId(Context context, String accountName)
            throws IOException, AccountLookupException {
        AccountManager manager = AccountManager.get(context);
        for (Account account : manager.getAccountsByType("com.google")) {
            if (account.name.equals(accountName)) {
                String id = manager.getUserData(account, ACCOUNT_ID);
                if (id == null) {
                    throw new AccountLookupException("No account id for the account");
                }
                return id;
            }
        }
        throw new AccountLookupException("Account not found");
    }
}
