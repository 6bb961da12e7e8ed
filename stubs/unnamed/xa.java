// Stand-in for the AndroidX local broadcast manager's receiver record: a filter, its receiver and a mark set while one broadcast is matched.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class xa {
  public final IntentFilter a;
  public final BroadcastReceiver b;
  public boolean c;

  public xa(IntentFilter filter, BroadcastReceiver receiver) {
    a = filter;
    b = receiver;
  }
}
