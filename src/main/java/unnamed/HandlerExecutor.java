/*
 * Executor that posts each task to an Android Handler, taken either from a HandlerHolder or given
 * directly.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    final HandlerHolder mHandlerHolder;
    private final int mode;
    public final Handler handler;

    public HandlerExecutor(HandlerHolder handlerHolder) {
        // In holder form the Handler is read from the holder on every execute, so it must be set
        // before any task arrives.
        mHandlerHolder = handlerHolder;
        this.mode = -1;
        this.handler = null;
    }

    public HandlerExecutor(Handler handler, int mode) {
        mHandlerHolder = null;
        this.mode = mode;
        this.handler = handler;
    }

    @Override
    public final void execute(Runnable r) {
        if (mHandlerHolder != null) {
            ((Handler) mHandlerHolder.handler).post(r);
            return;
        }
        // Every mode value, including -1 and unknown values, posts the task unchanged to the same
        // handler.
        switch (mode) {
            case 0:
                handler.post(r);
                break;
            case 1:
                handler.post(r);
                break;
            default:
                handler.post(r);
                break;
        }
    }
}
