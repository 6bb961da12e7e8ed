/*
 * Broadcast receiver tied to a WsuServiceImpl. Each received intent is handed, together with this
 * receiver, to a SwitchRunnable on the service's executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.wsu.service.WsuServiceImpl;

public final class WsuPostProvisionReceiver extends BroadcastReceiver {
  public final WsuServiceImpl service;

  public WsuPostProvisionReceiver(WsuServiceImpl wsuServiceImpl) {
    this.service = wsuServiceImpl;
  }

  /** Handles the received intent on the service's executor. */
  @Override
  public final void onReceive(Context context, Intent intent) {
    // The intent is passed on without being read here, so all handling happens after onReceive has
    // returned.
    service.executor.execute(new SwitchRunnable((Object) this, (Object) intent, 20, (byte[]) null));
  }
}
