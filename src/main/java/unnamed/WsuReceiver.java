/*
 * Broadcast receiver that does no work on the delivery thread: each intent is wrapped together
 * with this receiver and submitted to the service's executor.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.wsu.service.WsuServiceImpl;

/**
 * Handles incoming intents by passing them to the service's executor.
 */
public final class WsuReceiver extends BroadcastReceiver {
  public final WsuServiceImpl service;

  public WsuReceiver(WsuServiceImpl service) {
    this.service = service;
  }

  @Override
  public void onReceive(Context context, Intent intent) {
    service.executor.execute(new air(this, intent, 17));
  }
}
