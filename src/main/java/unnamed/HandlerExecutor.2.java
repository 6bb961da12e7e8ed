package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * A java.util.concurrent.Executor wrapper that uses a Handler to schedule its work.
 */
public final class HandlerExecutor implements Executor {
  private final int mode;
  public final Handler handler;

  public HandlerExecutor(Handler handler, int mode) {
    this.mode = mode;
    this.handler = handler;
  }

  @Override
  public final void execute(Runnable command) {
    switch (mode) {
      case 0:
        handler.post(command);
        break;
      case 1:
        handler.post(command);
        break;
      default:
        handler.post(command);
        break;
    }
  }
}
