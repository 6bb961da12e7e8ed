/*
 * For the system user only, reacts to the app's start-mobility-detection action by asking
 * MobilityManager to start or stop the mobility detection service.
 */
package com.google.android.apps.carrier.carrierwifi.mobility;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.BaseMobilityReceiver;
import unnamed.CarrierUtils;
import unnamed.FutureUtils;
import unnamed.MobilityManager;
import unnamed.MobilityReceiverInjector;

public final class MobilityReceiver extends BaseMobilityReceiver {
   public MobilityManager detectionHandler;

   @Override
   public final void onReceive(Context context, Intent intent) {
      // Runs injection once per receiver object to fill detectionHandler. The check under the lock
      // keeps two concurrent first deliveries from both injecting.
      if (!this.injected) {
         synchronized(this.lock) {
            if (!this.injected) {
               ((MobilityReceiverInjector)FutureUtils.componentFor(context)).inject(this);
               this.injected = true;
            }
         }
      }

      if (CarrierUtils.isSystemUser(context) && Objects.equals(intent.getAction(), "com.google.android.apps.carrier.carrierwifi.mobility.ACTION_START_MOBILITY_DETECTION")) {
         this.detectionHandler.startOrStopMobilityDetectionService();
      }
   }
}
