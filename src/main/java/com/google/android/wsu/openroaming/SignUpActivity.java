/*
 * Shows a sign-up confirmation dialog from the sign_up_dialog layout, fetching the accounts once
 * and using that list to choose the title, description and action label, and to hand to the action
 * button's listener.
 */
package com.google.android.wsu.openroaming;

import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.apps.carrier.carrierwifi.R;

import java.util.List;

import unnamed.OpenRoamingUtil;
import unnamed.ButtonClickListener;
import unnamed.HostActivity;
import unnamed.ConnectOrSignUpClickListener;

/**
 * Dialog that asks user confirmation to sign up Passpoint service.
 */
public class SignUpActivity extends HostActivity {

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.sign_up_dialog);

    TextView description = (TextView) findViewById(R.id.description);
    TextView termsAndConditionsPrivacyPolicy =
        (TextView) findViewById(R.id.tc_policy);

    // Fetched once and reused: both empty checks below and the action listener see the same list,
    // so the accounts present at creation decide the dialog's text.
    List accounts = OpenRoamingUtil.getAccounts(this);

    // When accounts exist, the title and description keep whatever the layout and activity already
    // supply.
    if (accounts.isEmpty()) {
      setTitle(R.string.sign_up_no_account_title);
      description.setText(R.string.sign_up_description);
    }

    // Without a movement method, links in this text render but do not respond to taps.
    termsAndConditionsPrivacyPolicy.setMovementMethod(LinkMovementMethod.getInstance());

    Button cancelButton = (Button) findViewById(R.id.cancel);
    cancelButton.setOnClickListener(new ConnectOrSignUpClickListener(this, 0));

    Button actionButton = (Button) findViewById(R.id.action);
    if (accounts.isEmpty()) {
      actionButton.setText(R.string.add_account_action);
    }
    actionButton.setOnClickListener(new ButtonClickListener(this, accounts, 0));

    // Taps outside the dialog window do not finish the activity.
    setFinishOnTouchOutside(false);
  }
}
