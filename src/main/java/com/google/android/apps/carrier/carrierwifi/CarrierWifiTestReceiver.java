/*
 * Handles two app-specific broadcast actions that request the same ACCM download and GWP dump
 * tasks the main receiver starts from secret codes. It first does the same one-time component
 * registration and user filtering as the main receiver.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.content.Context;
import android.content.Intent;

import unnamed.CarrierUtils;
import unnamed.Components;
import unnamed.FluentLogger;
import unnamed.StatefulTestReceiver;
import unnamed.TaskScheduler;
import unnamed.TestReceiverVisitor;

public class CarrierWifiTestReceiver extends StatefulTestReceiver {
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/CarrierWifiTestReceiver");

  public TaskScheduler controller;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Same double-checked registration as the main receiver but through visitTestReceiver, so
    // controller is only usable after this block.
    if (registered == false) {
      synchronized (lock) {
        if (registered == false) {
          ((TestReceiverVisitor) Components.get(context)).visitTestReceiver(this);
          registered = true;
        }
      }
    }
    if (CarrierUtils.isManagedOrProfileUser(context) || CarrierUtils.isBackgroundUser(context)) {
      logger
          .atInfo()
          .withLogSite(
              "com/google/android/apps/carrier/carrierwifi/CarrierWifiTestReceiver",
              "onReceive",
              24,
              "CarrierWifiTestReceiver.java")
          .log("Don't run for child users or background users.");
      return;
    }
    // This receiver checks for a null intent or action, after the user filter, so the equals calls
    // below never see null.
    if (intent == null || intent.getAction() == null) {
      logger
          .atInfo()
          .withLogSite(
              "com/google/android/apps/carrier/carrierwifi/CarrierWifiTestReceiver",
              "onReceive",
              28,
              "CarrierWifiTestReceiver.java")
          .log("intent or the action is null");
      return;
    }
    String action = intent.getAction();
    logger
        .atInfo()
        .withLogSite(
            "com/google/android/apps/carrier/carrierwifi/CarrierWifiTestReceiver",
            "onReceive",
            33,
            "CarrierWifiTestReceiver.java")
        .logWithArg("onReceive: action=%s", action);
    // Any action other than these two is logged and otherwise ignored.
    if (action.equals("com.google.android.apps.carrier.carrierwifi.action.ACCM_DOWNLOAD_LATEST")) {
      controller.scheduleAccmDownload(context, true);
    } else if (action.equals("com.google.android.apps.carrier.carrierwifi.action.GWP_DUMP")) {
      controller.scheduleGwpDump(context);
    }
  }
}
