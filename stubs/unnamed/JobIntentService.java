// Stand-in for the support library's JobIntentService: enqueued work reaches the service by a service start and runs, one item at a time, off the main thread.
package unnamed;

import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Each start hands one work intent to {@link #onHandleWork} on the service's own worker thread, in
 * the order of the starts; once every handed item is done the service stops itself.
 */
public abstract class JobIntentService extends Service {
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  private ExecutorService worker;
  /** Items handed to the worker thread and not yet done; read and written on the main thread. */
  private int unfinished;
  private int lastStartId;

  /**
   * Hands the work to the service cls. The job id is the one the platform's job scheduler would
   * run the work under; here the service is started with the work intent instead.
   */
  public static void enqueueWork(Context context, Class<?> cls, int jobId, Intent work) {
    if (work == null) {
      throw new IllegalArgumentException("work must not be null");
    }
    context.startService(new Intent(work).setComponent(new ComponentName(context, cls)));
  }

  /** Called on the worker thread for each enqueued intent. */
  protected abstract void onHandleWork(Intent intent);

  @Override
  public void onCreate() {
    super.onCreate();
    worker = Executors.newSingleThreadExecutor();
  }

  @Override
  public int onStartCommand(Intent intent, int flags, int startId) {
    unfinished++;
    lastStartId = startId;
    worker.execute(
        () -> {
          try {
            onHandleWork(intent);
          } finally {
            mainHandler.post(this::onWorkDone);
          }
        });
    return START_REDELIVER_INTENT;
  }

  private void onWorkDone() {
    if (--unfinished == 0) {
      stopSelf(lastStartId);
    }
  }

  @Override
  public void onDestroy() {
    worker.shutdown();
    super.onDestroy();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
