// Stand-in for the AndroidX local broadcast manager: broadcasts within the process, delivered on the main thread.
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class xb {
  private static xb instance;

  public final Context a;
  public final Object b = new Object();
  public final HashMap<String, ArrayList<xa>> c = new HashMap<>();
  public final ArrayList<apk> d = new ArrayList<>();
  public final Handler e;

  private xb(Context context) {
    a = context;
    e = new Handler(Looper.getMainLooper(), message -> {
      if (message.what != 1) {
        return false;
      }
      deliverPending();
      return true;
    });
  }

  public static xb a(Context context) {
    synchronized (xb.class) {
      if (instance == null) {
        instance = new xb(context.getApplicationContext());
      }
      return instance;
    }
  }

  /** Hands each queued broadcast to the receivers that matched it. */
  private void deliverPending() {
    while (true) {
      apk[] pending;
      synchronized (b) {
        if (d.isEmpty()) {
          return;
        }
        pending = d.toArray(new apk[0]);
        d.clear();
      }
      for (apk record : pending) {
        for (xa receiver : record.b) {
          receiver.b.onReceive(a, record.a);
        }
      }
    }
  }
}
