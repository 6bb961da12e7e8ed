// Stand-in for the maker's local broadcast manager: one intent waiting for delivery to the receivers it matched.
package unnamed;

import android.content.Intent;
import java.util.ArrayList;

public final class PendingBroadcast {
  public final Intent a;
  public final ArrayList<ReceiverRecord> b;

  public PendingBroadcast(Intent intent, ArrayList<ReceiverRecord> receivers) {
    a = intent;
    b = receivers;
  }
}
