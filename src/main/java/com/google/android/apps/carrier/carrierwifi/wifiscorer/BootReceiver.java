/*
 * Responds to the boot-completed broadcast and to this app's package being replaced by having the
 * scorer manager update its enabled state, after injecting the receiver's members and only while
 * the feature check passes.
 */
package com.google.android.apps.carrier.carrierwifi.wifiscorer;

import android.content.Context;
import android.content.Intent;

import java.util.Objects;

import unnamed.BootReceiverListener;
import unnamed.ComponentHolder;
import unnamed.FlaggedReceiver;
import unnamed.PermissionUtil;
import unnamed.WifiScorerManager;

public class BootReceiver extends FlaggedReceiver {
  public WifiScorerManager scheduler;

  @Override
  public final void onReceive(Context context, Intent intent) {
    // Members are injected once, on the first broadcast.
    if (!injected) {
      synchronized (injectedLock) {
        // Checked again under the lock so that two first broadcasts racing past the outer test
        // inject only once.
        if (!injected) {
          ((BootReceiverListener) ComponentHolder.generatedComponent(context)).inject(this);
          injected = true;
        }
      }
    }
    if (!PermissionUtil.isFeatureEnabled(context)) {
      return;
    }
    String action = intent.getAction();
    if (Objects.equals(action, Intent.ACTION_BOOT_COMPLETED)
        || Objects.equals(action, Intent.ACTION_MY_PACKAGE_REPLACED)) {
      scheduler.updateEnabledState();
    }
  }
}
