/*
 * Broadcast receiver base whose onReceive always throws, offering a volatile initialized flag and
 * a lock object that subclasses can share.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BaseBroadcastReceiver extends BroadcastReceiver {

  public volatile boolean initialized = false;
  public final Object lock = new Object();

  // Always throws; meant to be overridden.
  @Override
  public void onReceive(Context ctx, Intent intent) {
    throw null;
  }
}
