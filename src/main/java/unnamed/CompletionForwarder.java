/*
 * Copies a finished Task's outcome into a DeferredValueFuture: a canceled task cancels the future
 * without interrupting it, a successful one sets its result, and a failed one sets its exception.
 */
package unnamed;

public final class CompletionForwarder implements TaskCompletionListener {
    public final DeferredValueFuture completer;

    public CompletionForwarder(DeferredValueFuture deferredValueFuture) {
        completer = deferredValueFuture;
    }

    @Override
    public final void onComplete(Task task) {
        if (((TaskImpl) task).canceled) {
            this.completer.cancel(false);
            return;
        }
        if (task.isSuccessful()) {
            this.completer.set(task.getResult());
            return;
        }
        Exception e = task.getException();
        // A failed task that reports no exception raises IllegalStateException, and the future is
        // left incomplete.
        if (e == null) {
            throw new IllegalStateException();
        }
        this.completer.setException(e);
    }
}
