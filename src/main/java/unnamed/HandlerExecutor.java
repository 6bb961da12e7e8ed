package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

/**
 * Runs each task by posting it to the held Handler, so tasks run on that Handler's thread.
 */
public final class HandlerExecutor implements Executor {
    final HandlerHolder mHandlerHolder;

    public HandlerExecutor(HandlerHolder handlerHolder) {
        mHandlerHolder = handlerHolder;
    }

    @Override
    public final void execute(Runnable r) {
        ((Handler) mHandlerHolder.handler).post(r);
    }
}
