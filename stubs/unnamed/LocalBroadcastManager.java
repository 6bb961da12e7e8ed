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
public final class LocalBroadcastManager {
  private static LocalBroadcastManager instance;

  public final Context a;
  /** The records of each registered receiver; also the lock for every field. */
  public final HashMap<BroadcastReceiver, ArrayList<ReceiverRecord>> b = new HashMap<>();
  /** The records registered for each action. */
  public final HashMap<String, ArrayList<ReceiverRecord>> c = new HashMap<>();
  /** Broadcasts waiting for delivery. */
  public final ArrayList<PendingBroadcast> d = new ArrayList<>();
  public final Handler e;

  private LocalBroadcastManager(Context context) {
    a = context;
    e = new Handler(Looper.getMainLooper(), message -> {
      if (message.what != 1) {
        return false;
      }
      deliverPending();
      return true;
    });
  }

  public static LocalBroadcastManager getInstance(Context context) {
    synchronized (LocalBroadcastManager.class) {
      // One manager a process: a new application (a new process) gets its own.
      if (instance == null || instance.a != context.getApplicationContext()) {
        instance = new LocalBroadcastManager(context.getApplicationContext());
      }
      return instance;
    }
  }

  public void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    synchronized (b) {
      ReceiverRecord record = new ReceiverRecord(filter, receiver);
      b.computeIfAbsent(receiver, r -> new ArrayList<>()).add(record);
      for (int i = 0; i < filter.countActions(); i++) {
        c.computeIfAbsent(filter.getAction(i), action -> new ArrayList<>()).add(record);
      }
    }
  }

  public void unregisterReceiver(BroadcastReceiver receiver) {
    synchronized (b) {
      ArrayList<ReceiverRecord> records = b.remove(receiver);
      if (records == null) {
        return;
      }
      for (ReceiverRecord record : records) {
        record.d = true;
        for (int i = 0; i < record.a.countActions(); i++) {
          String action = record.a.getAction(i);
          ArrayList<ReceiverRecord> forAction = c.get(action);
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
      PendingBroadcast[] pending;
      synchronized (b) {
        if (d.isEmpty()) {
          return;
        }
        pending = d.toArray(new PendingBroadcast[0]);
        d.clear();
      }
      for (PendingBroadcast broadcast : pending) {
        for (ReceiverRecord record : broadcast.b) {
          if (!record.d) {
            record.b.onReceive(a, broadcast.a);
          }
        }
      }
    }
  }
}
