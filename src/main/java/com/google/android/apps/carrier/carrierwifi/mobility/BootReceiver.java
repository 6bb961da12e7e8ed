/*
 * For the system user only, reacts to boot completion and to the app package being replaced by
 * asking MobilityManager to start or stop mobility detection.
 */
package com.google.android.apps.carrier.carrierwifi.mobility;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.BaseBootReceiver;
import unnamed.BootReceiverInjector;
import unnamed.CarrierUtils;
import unnamed.FutureUtils;
import unnamed.MobilityManager;

public class BootReceiver extends BaseBootReceiver {
   public MobilityManager startupHandler;

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Injection runs once per receiver object and fills startupHandler. The second check under
      // the lock stops two concurrent first deliveries from both injecting.
      if (!this.injected) {
         synchronized(this.lock) {
            if (!this.injected) {
               ((BootReceiverInjector)FutureUtils.componentFor(context)).inject(this);
               this.injected = true;
            }
         }
      }

      if (CarrierUtils.isSystemUser(context)) {
         String action = intent.getAction();
         if (Objects.equals(action, "android.intent.action.BOOT_COMPLETED") || Objects.equals(action, "android.intent.action.MY_PACKAGE_REPLACED")) {
            this.startupHandler.startOrStopMobilityDetectionService();
         }
      }
   }
}
