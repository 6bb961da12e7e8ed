/*
 * Gives CarrierWifiTestReceiver lazy injection: its first onReceive casts the object from
 * bxg.p(context) to an injector and passes it this receiver, guarded by double-checked locking.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.apps.carrier.carrierwifi.CarrierWifiTestReceiver;

public class CarrierWifiTestReceiverBase extends BroadcastReceiver {
  private volatile boolean injected = false;
  private final Object injectLock = new Object();

  public final void ensureInjected(Context context) {
    // The volatile flag lets later calls skip the lock, and the lock keeps two threads from
    // injecting at the same time.
    if (!injected) {
      synchronized (injectLock) {
        if (!injected) {
          ((CarrierWifiTestReceiverInjector) bxg.p(context)).injectCarrierWifiTestReceiver((CarrierWifiTestReceiver) this);
          injected = true;
        }
      }
    }
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    ensureInjected(context);
  }
}
