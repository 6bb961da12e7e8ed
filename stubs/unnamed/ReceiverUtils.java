// Stand-in for the library's broadcast receiver helpers: the SDK level and unregistering a receiver.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.os.Build;

public final class ReceiverUtils {
  public static final int sdkInt = Build.VERSION.SDK_INT;

  private ReceiverUtils() {}

  public static void unregister(Context context, BroadcastReceiver receiver) {
    context.unregisterReceiver(receiver);
  }
}
