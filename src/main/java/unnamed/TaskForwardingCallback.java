/*
 * Passes a future's outcome to a completer. A result is set on success. On failure the exception
 * is set, and a throwable that is not an Exception is first wrapped in an ExecutionException. A
 * cancelled future instead completes the wrapper's underlying TaskImpl with null.
 */
package unnamed;

import java.util.concurrent.ExecutionException;

public final class TaskForwardingCallback implements CompletionCallback {
    public TaskForwardingCallback(SharedState sharedState, ListenableFuture flagValue, SharedState sharedState2) {
        this.completer = sharedState;
        this.future = flagValue;
        this.wrapper = sharedState2;
    }

    @Override
    public final void onFailure(Throwable th) {
        if (this.future.isCancelled()) {
            ((TaskImpl) ((SharedState) this.wrapper.delegate).delegate).complete(null);
            return;
        }
        if (th instanceof Exception) {
            this.completer.setException((Exception) th);
            return;
        }
        // An Error such as OutOfMemoryError reaches the completer as the cause of a new
        // ExecutionException.
        this.completer.setException(new ExecutionException(th));
    }

    @Override
    public final void onSuccess(Object obj) {
        this.completer.setResult(obj);
    }

    final SharedState completer;
    final ListenableFuture future;
    final SharedState wrapper;
}
