// Stand-in for the maker's local broadcast manager: one receiver registered with its filter.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.IntentFilter;

public final class ReceiverRecord {
  public final IntentFilter a;
  public final BroadcastReceiver b;
  /** Set while a sender is collecting the matches of one intent. */
  public boolean c;
  /** Set once the receiver is unregistered. */
  public boolean d;

  public ReceiverRecord(IntentFilter filter, BroadcastReceiver receiver) {
    a = filter;
    b = receiver;
  }
}
