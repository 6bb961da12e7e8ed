/*
 * Routes system broadcasts to methods on the injected TaskScheduler: carrier configuration
 * changes, Wi-Fi network settings reset, package update and removal, boot, default data
 * subscription changes and secret codes. On the first broadcast the receiver passes itself to the
 * application's component graph, and that has to happen before controller is used. Broadcasts for
 * managed, profile or background users are logged and then dropped before the action is examined.
 * Each action maps to one controller call or a short sequence of them, and unknown actions reach
 * the default case and do nothing.
 */
package com.google.android.apps.carrier.carrierwifi;

import android.content.Context;
import android.content.Intent;
import android.telephony.SubscriptionManager;
import android.telephony.TelephonyManager;

import unnamed.BaseReceiver;
import unnamed.CarrierUtils;
import unnamed.Components;
import unnamed.FluentLogger;
import unnamed.ReceiverVisitor;
import unnamed.TaskScheduler;

public class CarrierWifiReceiver extends BaseReceiver {
  private static final FluentLogger logger =
      FluentLogger.forName("com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver");

  /**
   * Nothing in this class assigns this field, so it must be filled in by visitReceiver on the
   * first broadcast before any case below uses it.
   */
  public TaskScheduler controller;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Double-checked registration: the unlocked test avoids taking lock on every broadcast, and
    // the second test under lock stops two concurrent first broadcasts from both visiting the
    // receiver.
    if (registered == false) {
      synchronized (lock) {
        if (registered == false) {
          ((ReceiverVisitor) Components.get(context)).visitReceiver(this);
          registered = true;
        }
      }
    }
    String action = intent.getAction();
    logger
        .atInfo()
        .withLogSite(
            "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
            "onReceive",
            32,
            "CarrierWifiReceiver.java")
        .logWithArg("onReceive: action=%s", action);
    // The action is logged before this filter, so broadcasts for blocked users still leave a log
    // line but never reach the controller.
    if (CarrierUtils.isManagedOrProfileUser(context) || CarrierUtils.isBackgroundUser(context)) {
      logger
          .atInfo()
          .withLogSite(
              "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
              "onReceive",
              34,
              "CarrierWifiReceiver.java")
          .log("Don't run for child users or background users.");
      return;
    }
    switch (action) {
      case "android.telephony.action.CARRIER_CONFIG_CHANGED":
        {
          // Both indices fall back to the invalid constants when the extra is absent; they are
          // only logged, and provisioning is scheduled regardless.
          int subId =
              intent.getIntExtra(
                  "android.telephony.extra.SUBSCRIPTION_INDEX",
                  SubscriptionManager.INVALID_SUBSCRIPTION_ID);
          int slotId =
              intent.getIntExtra(
                  "android.telephony.extra.SLOT_INDEX", SubscriptionManager.INVALID_SIM_SLOT_INDEX);
          TelephonyManager telMan = context.getSystemService(TelephonyManager.class);
          // getSimState is queried for the slot named in the broadcast, and the subscription
          // prints as "N/A" when its extra is missing, instead of showing the invalid fallback.
          logger
              .atInfo()
              .withLogSite(
                  "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
                  "onReceive",
                  73,
                  "CarrierWifiReceiver.java")
              .logWithArgs(
                  "slotId=%d, getSimState(%d)=%d, subId=%s",
                  slotId,
                  slotId,
                  telMan.getSimState(slotId),
                  intent.hasExtra("android.telephony.extra.SUBSCRIPTION_INDEX") ? subId : "N/A");
          controller.scheduleProvisioning(context);
          break;
        }
      case "android.net.wifi.action.NETWORK_SETTINGS_RESET":
        controller.provisionForNetworkSettingsReset(context);
        break;
      case "android.intent.action.MY_PACKAGE_REPLACED":
      case "android.intent.action.BOOT_COMPLETED":
      // Package update, boot and provisioning refresh all cancel the pending work and then schedule
      // provisioning and deprovisioning, in that order.
      case "android.net.wifi.action.REFRESH_USER_PROVISIONING":
        controller.cancelAllWork(context);
        controller.scheduleProvisioningAndDeprovisioning(context);
        break;
      case "android.intent.action.ACTION_DEFAULT_DATA_SUBSCRIPTION_CHANGED":
        {
          int dataSubId =
              intent.getIntExtra("subscription", SubscriptionManager.INVALID_SUBSCRIPTION_ID);
          // An invalid id ends handling here, including the fallback used when the "subscription"
          // extra is absent; the log text leaves provisioning to the later SIM state change
          // broadcast.
          if (!SubscriptionManager.isValidSubscriptionId(dataSubId)) {
            logger
                .atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
                    "onReceive",
                    45,
                    "CarrierWifiReceiver.java")
                .log(
                    "dataSubId is invalid. Ignore the intent. Provisioning "
                        + "will be triggered by SIM_STATE_CHANGED intent.");
            break;
          }
          // Binding the manager to dataSubId makes the SIM application state below belong to the
          // new default data subscription, not to the manager's default one.
          TelephonyManager telephonyManager =
              ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
                  .createForSubscriptionId(dataSubId);
          int simApplicationStatus = telephonyManager.getSimApplicationState();
          logger
              .atInfo()
              .withLogSite(
                  "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
                  "onReceive",
                  54,
                  "CarrierWifiReceiver.java")
              .logWithInts(
                  "simApplicationState of dataSubId %d is %d", dataSubId, simApplicationStatus);
          // Only a fully loaded SIM application starts provisioning; any other state, such as
          // absent or still loading, is logged and dropped.
          if (telephonyManager.getSimApplicationState()
              == TelephonyManager.SIM_STATE_LOADED) {
            controller.provisionForDataSubscription(context);
          } else {
            logger
                .atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
                    "onReceive",
                    59,
                    "CarrierWifiReceiver.java")
                .log(
                    "SIM application state is not loaded. Ignore the intent. Provisioning will be "
                        + "triggered by SIM_STATE_CHANGED intent.");
          }
          break;
        }
      case "android.intent.action.PACKAGE_FULLY_REMOVED":
        {
          // A removal broadcast with no data URI names no package, so nothing is scheduled.
          if (intent.getData() != null) {
            controller.provisionForPackageRemoval(context);
          } else {
            logger
                .atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
                    "onReceive",
                    85,
                    "CarrierWifiReceiver.java")
                .log("Intent.ACTION_PACKAGE_FULLY_REMOVED has no data. Ignore the intent.");
          }
          break;
        }
      case "android.telephony.action.SECRET_CODE":
        {
          // The host of the secret-code URI selects the task. A missing URI, a null host or any
          // unlisted host does nothing, and the download is requested with true as its flag.
          if (intent.getData() != null) {
            String host = intent.getData().getHost();
            logger
                .atInfo()
                .withLogSite(
                    "com/google/android/apps/carrier/carrierwifi/CarrierWifiReceiver",
                    "onReceive",
                    99,
                    "CarrierWifiReceiver.java")
                .logWithArg("host=%s", host);
            if (host != null) {
              switch (host) {
                case "22268378":
                  controller.scheduleAccmDownload(context, true);
                  break;
                case "4973867":
                  controller.scheduleGwpDump(context);
                  break;
              }
            }
          }
          break;
        }

      default:
        break;
    }
  }
}
