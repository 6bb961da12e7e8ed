// Stand-in for the AndroidX local broadcast manager's queued broadcast: an intent and the receivers it matched.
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
