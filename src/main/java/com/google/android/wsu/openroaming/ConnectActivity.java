/*
 * Asks whether to connect the first account on the device to OpenRoaming or to add a new one. With
 * no accounts it logs a warning and closes. Otherwise it appends the first account's name in bold
 * to the prompt and gives that same account to the connect button's listener.
 */
package com.google.android.wsu.openroaming;

import android.accounts.Account;
import android.os.Bundle;
import android.text.Html;
import android.widget.Button;
import android.widget.TextView;

import java.util.List;

import unnamed.OpenRoamingUtil;
import unnamed.ConnectOrSignUpClickListener;
import unnamed.ButtonClickListener;
import unnamed.HostActivity;
import unnamed.FluentLogger;

/**
 * This activity shows the existing account and let user choose connect the
 * account to OpenRoaming or add a new account.
 */
public class ConnectActivity extends HostActivity {
    private static final FluentLogger logger
        = FluentLogger.forName("com/google/android/wsu/openroaming/ConnectActivity");

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.connect);

        TextView connectTextView = (TextView) findViewById(R.id.connect_text);
        List accounts = OpenRoamingUtil.getAccounts(this);
        if (accounts.isEmpty()) {
            logger.atWarning().withCallerInfo("com/google/android/wsu/openroaming/ConnectActivity", "onCreate", 26, "ConnectActivity.java").log("Should have at least one account to configure "
                    + "connection to OpenRoaming");
            finish();
            // The return is required because the rest of onCreate calls accounts.get(0), which
            // would fail on an empty list.
            return;
        }
        // For an account named user1, the text gains a non-breaking space, then a bold user1 and a
        // question mark.
        connectTextView.append(Html.fromHtml(String.format("&nbsp;<b>%s</b>?", ((Account) accounts.get(0)).name),
                                                  Html.FROM_HTML_MODE_COMPACT));
        Account selectedAccount = (Account) accounts.get(0);


        Button addButton = (Button) findViewById(R.id.add_button);
        addButton.setOnClickListener(new ConnectOrSignUpClickListener(this, 1));
        Button connectButton = (Button) findViewById(R.id.connect_button);
        connectButton.setOnClickListener(new ButtonClickListener(this, selectedAccount,
                1));
        // Keep the dialog open when the user touches outside of it.
        setFinishOnTouchOutside(false);
    }
}
