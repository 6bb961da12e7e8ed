/*
 * Lets the user choose an account: every account on the device, plus a final "other account"
 * entry. onCreate fills the accounts field first, because getProvisionedPosition scans that same
 * list. The provisioned account's index then goes to both the adapter and the click listener, so
 * both read list positions the same way.
 */
package com.google.android.wsu.openroaming;

import android.accounts.Account;
import android.os.Bundle;
import android.widget.AbsListView;

import java.util.List;

import unnamed.ChooseAccountClickListener;
import unnamed.AccountAdapter;
import unnamed.OpenRoamingUtil;
import unnamed.HostActivity;
import unnamed.FluentLogger;
import unnamed.OpenRoamingUtils;

/**
 * An Activity for let user choose Google account to use.
 */
public class ChooseAccountActivity extends HostActivity {
  public static final FluentLogger logger =
      FluentLogger.forName("com/google/android/wsu/openroaming/ChooseAccountActivity");

  public List accounts = null;

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.choose_account);

    AbsListView accountListView = (AbsListView) findViewById(R.id.account_list);
    accounts = OpenRoamingUtil.getAccounts(this);

    // One extra slot holds the "other account" label at the end; with two accounts, indices 0 and
    // 1 hold their names and index 2 holds the label.
    String[] acccountNameArray = new String[accounts.size() + 1];
    for (int k = 0; k < accounts.size(); ++k) {
      acccountNameArray[k] = ((Account) accounts.get(k)).name;
    }

    acccountNameArray[accounts.size()] = getResources().getString(R.string.other_account);

    int posProvisionedAccount = getProvisionedPosition();
    logger.atInfo().withCallerInfo("com/google/android/wsu/openroaming/ChooseAccountActivity", "onCreate", 74, "ChooseAccountActivity.java").log("Provisioned position %d", posProvisionedAccount);
    accountListView.setAdapter(new AccountAdapter(this, posProvisionedAccount, acccountNameArray));
    accountListView.setOnItemClickListener(new ChooseAccountClickListener(this, posProvisionedAccount));

    // Keep the dialog open when the user touches outside of it.
    setFinishOnTouchOutside(false);
  }

  /**
   * Returns the index of the account whose name equals the stored provisioned name. It returns -1
   * when nothing matches, including when no name is stored, because equals with a null argument is
   * false.
   */
  int getProvisionedPosition() {
    String provisionedAccountName = OpenRoamingUtils.getProvisionAccount(getApplicationContext());
    logger.atInfo().withCallerInfo("com/google/android/wsu/openroaming/ChooseAccountActivity", "getProvisionedPosition", 120, "ChooseAccountActivity.java").log("Provisioned account %s", OpenRoamingUtil.abbreviate(provisionedAccountName));

    for (int i = 0; i < accounts.size(); ++i) {
      if (((Account) accounts.get(i)).name.equals(provisionedAccountName)) {
        return i;
      }
    }
    return -1; // Other account and no account case.
  }
}
