/*
 * Handles full removal of a package. It reads the uid and package name from the updater's extras,
 * which the constructor copies from the holder's source. For each subscription id from
 * CarrierHelper it builds a helper, reads the connection manager package from the carrier config,
 * and calls the updater's restore when that package equals the removed one. Subscriptions with no
 * helper, or with a different manager package, are logged and skipped. It returns 0 on every path.
 */
package com.google.android.apps.carrier.carrierwifi.workers;

import android.content.Context;
import android.os.PersistableBundle;
import android.text.TextUtils;

import androidx.work.WorkerParameters;

import java.util.Optional;

import java.util.List;

import unnamed.CarrierHelper;
import unnamed.WifiProfilesUpdater;
import unnamed.RegularImmutableList;

/**
 * A worker used when a package is fully removed from the device.
 */
public final class PackageFullyRemovedWorker extends ExpeditedWorker {

    public PackageFullyRemovedWorker(Context context, WorkerParameters params) {
        super(context, params);
        extras.putInt("android.intent.extra.UID", holder.source.getInt("android.intent.extra.UID"));
        extras.putString("package_name", holder.source.getString("package_name"));
    }

    @Override
    protected final int doWorkLiterally() {
        // The uid defaults to -1 when absent. A -1 uid with a non-empty name skips all work and
        // logs nothing.
        int uid = updater.extras.getInt("android.intent.extra.UID", -1);
        String packageName = updater.extras.getString("package_name");
        if (TextUtils.isEmpty(packageName)) {
            WifiProfilesUpdater.log
                    .atWarning()
                    .withSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater",
                    "onPackageFullyRemoved", 111, "WifiProfilesUpdater.java")
                    .log("empty package name, ignore");
        } else if (uid != -1) {
            List subIds = CarrierHelper.getSubscriptionIds(updater.context);
            // The list is cast to RegularImmutableList to read its size field, so any other list
            // type from getSubscriptionIds would throw ClassCastException here.
            int size = ((RegularImmutableList) subIds).size;
            for (int i = 0; i < size; i++) {
                int subId = (Integer) subIds.get(i);
                Optional helper = CarrierHelper.create(updater.context, subId, updater.flags);
                if (helper.isEmpty()) {
                    WifiProfilesUpdater.log
                            .atWarning()
                            .withSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater",
                            "onPackageFullyRemoved", 122, "WifiProfilesUpdater.java")
                            .log("CarrierHelper is not present!");
                } else {
                    Optional config = ((CarrierHelper) helper.get()).getCarrierConfig();
                    // With no carrier config the package stays "", which never equals the
                    // non-empty removed name, so that subscription only gets the "not carrier
                    // connection app" log.
                    String connectionManagerPackage = "";
                    if (config.isPresent()) {
                        connectionManagerPackage = ((PersistableBundle) config.get())
                                .getString("wifi.carrier_connection_manager_package_string", "");
                    }
                    if (!TextUtils.equals(packageName, connectionManagerPackage)) {
                        WifiProfilesUpdater.log
                                .atInfo()
                                .withSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater",
                                "onPackageFullyRemoved", 134, "WifiProfilesUpdater.java")
                                .log("removed package: %s is not carrier connection app.", packageName);
                    } else {
                        WifiProfilesUpdater.log
                                .atInfo()
                                .withSite("com/google/android/apps/carrier/carrierwifi/provisioner/WifiProfilesUpdater",
                                "onPackageFullyRemoved", 140, "WifiProfilesUpdater.java")
                                .log("carrier connection manager app uninstalled, restore");
                        // restore receives the helper's prefs, its slot index, the subscription id
                        // and the config Optional. The Optional is always present on this branch,
                        // because an empty one leaves "" and fails the match above.
                        updater.restore(((CarrierHelper) helper.get()).getPrefs(),
                                ((CarrierHelper) helper.get()).getSlotIndex(), subId, config);
                    }
                }
            }
        }
        return 0;
    }
}
