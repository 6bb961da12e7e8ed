package unnamed;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.android.wsu.openroaming.ChooseAccountActivity;
import com.google.android.wsu.openroaming.ConnectActivity;
import com.google.android.wsu.openroaming.ProvisionService;
import com.google.android.wsu.openroaming.SignUpActivity;

import java.util.List;

/**
 * Click listener for SignUpActivity and ConnectActivity.
 */
public final class AccountClickListener implements View.OnClickListener {
  /**
   * The constructor decides what these hold: in connect mode target is the Account and subject the
   * ConnectActivity; in sign up mode target is the SignUpActivity and subject the account list.
   */
  final Object target;
  final Object subject;
  private final int mode; // 0 for SignUp mode, any other value for connect mode.

  /**
   * Creates a ClickListener with ConnectActivity as context.
   *
   * @param target caller ConnectActivity
   * @param account the account to provision on click.
   * @param mode non-zero for connect mode.
   */
  public AccountClickListener(ConnectActivity target, Account account, int mode) {
    // Crossed on purpose, so onClick can read subject as the activity in connect mode.
    this.target = account;
    this.subject = target;
    this.mode = mode;
  }

  @Override
  public final void onClick(View view) {
    int mode = this.mode;
    Object object = this.subject;
    // mode must match the constructor used, or the casts below fail.
    if (mode != 0) {
      // If mode is connect, pass the selected account to ProvisionService.
      ConnectActivity connectActivity = (ConnectActivity) object;
      ProvisionService.enqueueAddProfile(connectActivity.getApplicationContext(), (Account) target);
      connectActivity.finish();
    } else {
      // If mode is SignUp, then action will be based on whether or not there's any account and how
      // many accounts are added.
      List list = (List) object;
      // An empty list opens Add Account settings, filtered to Google accounts.
      if (list.isEmpty()) {
        // If no Google Account has been added, redirect the user to the add account settings page.
        Intent intent =
            new Intent("android.settings.ADD_ACCOUNT_SETTINGS")
                .setFlags(268435456)
                .putExtra("account_types", new String[] {"com.google"});
        ((SignUpActivity) target).startActivity(intent);
      } else if (list.size() == 1) {
        // If there's only one account, display the Connect page.
        SignUpActivity signUpActivity = (SignUpActivity) target;
        Context appContext = signUpActivity.getApplicationContext();
        // Equals FLAG_ACTIVITY_NO_HISTORY | FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS (0x40000000 | 0x00800000).
        int flag = 1082130432;
        ((SignUpActivity) target)
            .startActivity(new Intent(appContext, ConnectActivity.class).setFlags(flag));
      } else {
        // If there is more than one account, redirect the user to the account chooser page.
        SignUpActivity signUpActivity2 = (SignUpActivity) target;
        Context appContext2 = signUpActivity2.getApplicationContext();
        ((SignUpActivity) target)
            .startActivity(new Intent(appContext2, ChooseAccountActivity.class).setFlags(1082130432));
      }
      ((SignUpActivity) target).finish();
    }
  }

  /**
   * Creates a ClickListener with SignUpActivity as context.
   *
   * @param target caller SignUpActivity
   * @param accounts the accounts to choose from.
   * @param mode 0 for SignUp mode.
   */
  public AccountClickListener(SignUpActivity target, List accounts, int mode) {
    this.subject = accounts;
    this.target = target;
    this.mode = mode;
  }
}
