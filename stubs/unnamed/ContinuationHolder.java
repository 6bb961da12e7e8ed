// Stand-in for Play services' continuation step: carries the outcome of the Task a continuation returned.
package unnamed;

public final class ContinuationHolder implements SuccessListener, FailureListener, CompleteListener {
    public final TaskContinuation continuation;
    public final TaskCompletionSource completionSource;

    public ContinuationHolder(TaskContinuation continuation, TaskCompletionSource completionSource) {
        this.continuation = continuation;
        this.completionSource = completionSource;
    }

    @Override
    public final void onSuccess(Object result) {
        completionSource.setResult(result);
    }

    @Override
    public final void onFailure(Exception exception) {
        completionSource.setException(exception);
    }

    /**
     * Only passes on cancellation; Play services' continueWithTask step instead runs the
     * continuation on its executor when the task completes.
     */
    @Override
    public final void onComplete(Task task) {
        if (task.isCanceled()) {
            completionSource.cancel();
        }
    }

    public final void fail(Exception exception) {
        completionSource.setException(exception);
    }

    public final void cancel() {
        completionSource.cancel();
    }
}
