/*
 * Listens for flag-update broadcasts and, when the update names this app's target package, asks
 * the application's reaper to schedule a reap. The first broadcast registers the receiver with the
 * component graph, and after that broadcasts for managed, profile or background users are dropped.
 * Any action other than the update is only logged.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.content.Context;
import android.content.Intent;

import unnamed.CarrierUtils;
import unnamed.Components;
import unnamed.GuardedReceiver;
import unnamed.GwpBaseApplication;
import unnamed.FluentLogger;
import unnamed.PhenotypeListener;
import unnamed.PhenotypeUtils;
import unnamed.TaskScheduler;

/** BroadcastReceiver to receive phenotype com.google.android.gms.phenotype.UPDATE intent. */
public final class PhenotypeReceiver extends GuardedReceiver {
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/PhenotypeReceiver");

  public TaskScheduler controller;

  @Override
  public final void onReceive(final Context context, Intent intent) {
    // Registration happens before the user filter, so it happens even for broadcasts that are then
    // dropped.
    if (registered == false) {
      synchronized (lock) {
        if (registered == false) {
          ((PhenotypeListener) Components.get(context)).onPhenotypeReceived(this);
          registered = true;
        }
      }
    }
    if (CarrierUtils.isManagedOrProfileUser(context) || CarrierUtils.isBackgroundUser(context)) {
      logger
          .atInfo()
          .withLogSite(
              "com/google/android/apps/carrier/carrierwifi/PhenotypeReceiver",
              "onReceive",
              23,
              "PhenotypeReceiver.java")
          .log("Don't run for child users or background users.");
      return;
    }
    String action = intent.getAction();
    logger
        .atInfo()
        .withLogSite(
            "com/google/android/apps/carrier/carrierwifi/PhenotypeReceiver",
            "onReceive",
            28,
            "PhenotypeReceiver.java")
        .logWithArg("onReceive: action=%s", action);
    if (action.equals("com.google.android.gms.phenotype.UPDATE")) {
      String packageName =
          intent.getStringExtra("com.google.android.gms.phenotype.PACKAGE_NAME");
      // The reason extra falls back to -1 only for this log line and does not affect handling.
      logger
          .atInfo()
          .withLogSite(
              "com/google/android/apps/carrier/carrierwifi/PhenotypeReceiver",
              "onReceive",
              32,
              "PhenotypeReceiver.java")
          .logWithArgAndInt(
              "Phenotype UPDATE for package %s, reason %d",
              packageName,
              intent.getIntExtra("com.google.android.gms.phenotype.UPDATE_REASON", -1));
      // equals is called on the target package, so a missing package extra (null) counts as a
      // mismatch and the update is ignored.
      if (!PhenotypeUtils.getTargetPackage(context).equals(packageName)) {
        logger
            .atInfo()
            .withLogSite(
                "com/google/android/apps/carrier/carrierwifi/PhenotypeReceiver",
                "onReceive",
                36,
                "PhenotypeReceiver.java")
            .logWithArg(
                "Not the target phenotype package, wanted %s",
                PhenotypeUtils.getTargetPackage(context));
        return;
      }
      // The cast requires the application object to be a GwpBaseApplication, otherwise it throws
      // ClassCastException.
      GwpBaseApplication app = (GwpBaseApplication) context.getApplicationContext();
      app.reaper.scheduleReap();
    }
  }
}
