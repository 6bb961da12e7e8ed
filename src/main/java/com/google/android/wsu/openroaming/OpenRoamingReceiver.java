/*
 * Reacts to account removal by queuing removal of the OpenRoaming profile when the removed account
 * is the one that was provisioned. The action of every broadcast is logged, and actions other than
 * ACCOUNT_REMOVED do nothing else.
 */
package com.google.android.wsu.openroaming;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import unnamed.FluentLogger;
import unnamed.OpenRoamingUtils;

/**
 * Receives account removal broadcasts.
 */
public class OpenRoamingReceiver extends BroadcastReceiver {
    private static final FluentLogger logger
        = FluentLogger.forName("com/google/android/wsu/openroaming/OpenRoamingReceiver");

    @Override
    public final void onReceive(Context context, Intent intent) {
        Context applicationContext = context.getApplicationContext();
        String action = intent.getAction();

        logger.atInfo().withCallerInfo("com/google/android/wsu/openroaming/OpenRoamingReceiver", "onReceive", 26, "OpenRoamingReceiver.java").log("OpenRoamingReceiver onReceive: action=%s", action);

        switch (action) {
          case "android.accounts.action.ACCOUNT_REMOVED":
            // Both checks must pass: the account type must be Google and the name must match the
            // stored provisioned account. Removing any other account leaves the profile in place.
            if (intent.getStringExtra("accountType").equals("com.google") &&
                intent.getStringExtra("authAccount").equals(OpenRoamingUtils.getProvisionAccount(applicationContext))) {
              ProvisionService.enqueueRemoveProfile(applicationContext, OpenRoamingUtils.getSubscriptionFqdn(applicationContext));
            }
            break;
      }
    }
}
