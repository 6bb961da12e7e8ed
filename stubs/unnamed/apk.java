// Stand-in for the maker's local broadcast manager: one intent waiting for delivery to the receivers it matched.
package unnamed;

import android.content.Intent;
import java.util.ArrayList;

public final class apk {
  public final Intent a;
  public final ArrayList<xa> b;

  public apk(Intent intent, ArrayList<xa> receivers) {
    a = intent;
    b = receivers;
  }
}
