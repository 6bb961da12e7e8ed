/*
 * Click handler for two screens, selected by mode: mode 0 holds a sign-up activity and an account
 * list, and any other mode holds a connect activity and an account. The constructor used decides
 * which object sits in target and which in extra, and onClick casts them back according to mode,
 * so mode must match the constructor used.
 */
package unnamed;

import android.accounts.Account;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;

import com.google.android.wsu.openroaming.ChooseAccountActivity;
import com.google.android.wsu.openroaming.ConnectActivity;
import com.google.android.wsu.openroaming.ProvisionService;
import com.google.android.wsu.openroaming.SignUpActivity;

import java.util.List;

public final class ButtonClickListener implements View.OnClickListener {
  final Object target;
  final Object extra;
  private final int mode;

  @Override
  public void onClick(View v) {
    // Mode 0 routes by account count: none opens the system add-account screen for Google
    // accounts, exactly one goes to ConnectActivity, and more than one goes to
    // ChooseAccountActivity; in every case the sign-up activity then finishes.
    switch (mode) {
      case 0:
        if (((List) target).isEmpty()) {
          Intent intent = new Intent(Settings.ACTION_ADD_ACCOUNT)
                  .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  .putExtra(
                          Settings.EXTRA_ACCOUNT_TYPES, new String[] {"com.google"});
                  ((SignUpActivity) extra).startActivity(intent);
        } else if (((List) target).size() == 1) {
          ((SignUpActivity) extra )
                  .startActivity(
                  new Intent(
                  ((SignUpActivity) extra).getApplicationContext(),
                  ConnectActivity.class)
                  .setFlags(
                  Intent.FLAG_ACTIVITY_NO_HISTORY
                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
        } else {
          ((SignUpActivity) extra )
                  .startActivity(
                  new Intent(
                  ((SignUpActivity) extra).getApplicationContext(),
                  ChooseAccountActivity.class)
                  .setFlags(
                  Intent.FLAG_ACTIVITY_NO_HISTORY
                  | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS));
        }
        ((SignUpActivity) extra).finish();
        return;
      default:
        // Any other mode queues adding a profile for the account and closes the connect screen.
        ProvisionService.enqueueAddProfile(
                ((ConnectActivity) target).getApplicationContext(),
                (Account) extra);
        ((ConnectActivity) target).finish();
        return;
    }
  }

  public ButtonClickListener(SignUpActivity signUpActivity, List accounts,
                      int mode) {
    this.mode = mode;
    this.extra = signUpActivity;
    this.target = accounts;
  }

  public ButtonClickListener(ConnectActivity connectActivity, Account account,
                      int mode) {
    this.mode = mode;
    this.target = connectActivity;
    this.extra = account;
  }
}
