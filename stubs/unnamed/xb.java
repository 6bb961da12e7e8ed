// Stand-in for the maker's local broadcast manager: delivers intents sent within this process to the receivers registered here, on the main thread.
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A sender (OpenRoamingUtils.broadcastProvisionStatus) matches the intent against {@link #c}
 * under the lock {@link #b}, queues the matches in {@link #d} and posts message 1 to {@link #e}.
 */
public final class xb {
  private static xb instance;

  public final Context a;
  /** The records of each registered receiver; also the lock for every field. */
  public final HashMap<BroadcastReceiver, ArrayList<xa>> b = new HashMap<>();
  /** The records registered for each action. */
  public final HashMap<String, ArrayList<xa>> c = new HashMap<>();
  /** Broadcasts waiting for delivery. */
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
      // One manager a process: a new application (a new process) gets its own.
      if (instance == null || instance.a != context.getApplicationContext()) {
        instance = new xb(context.getApplicationContext());
      }
      return instance;
    }
  }

  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    synchronized (b) {
      xa record = new xa(filter, receiver);
      b.computeIfAbsent(receiver, r -> new ArrayList<>()).add(record);
      for (int i = 0; i < filter.countActions(); i++) {
        c.computeIfAbsent(filter.getAction(i), action -> new ArrayList<>()).add(record);
      }
    }
  }

  public void unregisterReceiver(BroadcastReceiver receiver) {
    synchronized (b) {
      ArrayList<xa> records = b.remove(receiver);
      if (records == null) {
        return;
      }
      for (xa record : records) {
        record.d = true;
        for (int i = 0; i < record.a.countActions(); i++) {
          String action = record.a.getAction(i);
          ArrayList<xa> forAction = c.get(action);
          if (forAction != null) {
            forAction.remove(record);
            if (forAction.isEmpty()) {
              c.remove(action);
            }
          }
        }
      }
    }
  }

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
      for (apk broadcast : pending) {
        for (xa record : broadcast.b) {
          if (!record.d) {
            record.b.onReceive(a, broadcast.a);
          }
        }
      }
    }
  }
}
