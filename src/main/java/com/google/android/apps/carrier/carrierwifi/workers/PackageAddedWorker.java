/*
 * Handles a package install. It reads the package name from the updater's extras, which the
 * constructor fills with "package_name" from the holder's source. For each phone slot with a known
 * subscription, it clears that subscription's carrier app state when the new package equals the
 * stored carrier connection manager package and the stored status is active. It returns 0 on every
 * path.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.content.SharedPreferences;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.work.WorkerParameters;

import unnamed.CarrierAppManager;
import unnamed.SubscriptionPrefs;
import unnamed.WifiProfilesUpdater;

/**
 * A worker used when a new package is installed.
 */
public final class PackageAddedWorker extends ExpeditedWorker {

    public PackageAddedWorker(Context context, WorkerParameters params) {
        super(context, params);
        extras.putString("package_name", holder.source.getString("package_name"));
    }

    @Override
    protected final int doWorkLiterally() {
        String packageName = updater.extras.getString("package_name");
        // TextUtils.isEmpty covers both null and "", so a missing extra takes the log-only branch.
        if (TextUtils.isEmpty(packageName)) {
            WifiProfilesUpdater.log
                    .atInfo()
                    .withSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater", "onPackageAdded",
                    80, "WifiProfilesUpdater.java")
                    .log("Added app package name is empty");
        } else {
            TelephonyManager telephonyManager = (TelephonyManager) updater.context.getSystemService("phone");
            // Slots run from 0 up to the phone count. A slot whose stored subscription id is -1 is
            // skipped, so with two slots where only slot 1 is mapped, only slot 1's prefs are
            // checked.
            for (int slotIndex = 0; slotIndex < telephonyManager.getPhoneCount(); slotIndex++) {
                int subId = SubscriptionPrefs.getSubscriptionId(updater.context, slotIndex);
                if (subId != -1) {
                    // The stored package defaults to "", which cannot equal the non-empty name
                    // here, so a subscription with no stored manager package is never cleared.
                    SubscriptionPrefs prefs = new SubscriptionPrefs(updater.context, subId);
                    // Clear only when the installed app is this subscription's carrier connection manager.
                    if (TextUtils.equals(packageName,
                            ((SharedPreferences) prefs.preferences)
                            .getString(prefs.getKey("wifi.carrier_connection_manager_package_string"), ""))
                            && CarrierAppManager.isActive(prefs.getStatus())) {
                        WifiProfilesUpdater.log
                                .atInfo()
                                .withSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater",
                                "onPackageAdded", 95, "WifiProfilesUpdater.java")
                                .log("carrier manager app found, clear");
                        CarrierAppManager.clear(updater.context, prefs, slotIndex);
                    }
                }
            }
        }
        return 0;
    }
}
