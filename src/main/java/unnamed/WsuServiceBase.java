package unnamed;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteCallbackList;

import java.util.List;
import java.util.concurrent.Executor;

/**
 * Base service that hands out the WSU binder and keeps the registered remote callbacks.
 *
 * <p>Subclasses supply the entries.
 */
public abstract class WsuServiceBase extends Service {
  public static final FluentLogger logger = FluentLogger.forName("com/android/wsuinterface/WsuService");

  /**
   * Callbacks registered through the binder are kept here; the list drops a callback when its
   * remote process dies.
   */
  public final RemoteCallbackList callbacks = new RemoteCallbackList<>();

  private final WsuServiceStub binder =
      new WsuServiceStub(this);

  public Executor getExecutor() {
    throw null;
  }

  public abstract List getEntries();

  @Override
  public final IBinder onBind(Intent intent) {
    // Every client gets the same binder instance, created once with this service.
    return binder;
  }
}
