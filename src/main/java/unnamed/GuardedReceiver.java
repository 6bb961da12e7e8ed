package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Base broadcast receiver with an initialization flag and the lock that guards it.
 */
public class GuardedReceiver extends BroadcastReceiver {

  /**
   * True once this receiver has been initialized.
   */
  public volatile boolean registered = false;

  public final Object lock = new Object();

  @Override
  public void onReceive(Context context, Intent intent) {
    // Subclasses must override this; the base version always throws.
    throw null;
  }
}
