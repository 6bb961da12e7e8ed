package com.google.android.apps.carrier.carrierwifi.wifiscorer;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.ComponentHolder;
import unnamed.LockedReceiver;
import unnamed.PermissionUtil;
import unnamed.WifiScorerManager;
import unnamed.ReceiverHandler;

/**
 * Receives the start broadcast sent by StartWifiScorerWorker and starts the scorer scheduler.
 */
public final class WifiScorerReceiver extends LockedReceiver {
  public WifiScorerManager scheduler;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Members are injected once, on the first broadcast.
    if (!injected) {
      // This is the same double-checked injection as in BootReceiver; scheduler must be set before
      // updateEnabledState() below.
      synchronized (injectedLock) {
        if (!injected) {
          ((ReceiverHandler) ComponentHolder.generatedComponent(context))
              .handleReceiver(this);
          injected = true;
        }
      }
    }
    // The action must match exactly the string StartWifiScorerWorker sets. A disabled feature or
    // any other action drops the broadcast.
    if (!PermissionUtil.isFeatureEnabled(context)
        || (!Objects.equals(intent.getAction(),
            "com.google.android.apps.carrier.carrierwifi.wifiscorer.ACTION_START_WIFI_SCORER"))) {
      return;
    }
    scheduler.updateEnabledState();
  }
}
