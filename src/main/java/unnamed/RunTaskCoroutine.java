/*
 * Coroutine body that starts a tracked worker's task and waits for its outcome while a constraint
 * watcher runs alongside it. On the first step it creates a stop-reason cell, starts the work and
 * launches a ConstraintWorkerInnerCoroutine in awaitStop mode, which may write a reason and cancel
 * the work's future. It then waits on that future, reading it at once if it is done or suspending
 * until it completes, and returns the WorkOutcome. A cancellation becomes a WorkCancelledException
 * when a reason was recorded, and the watcher job is cancelled on every finishing path.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.atomic.AtomicInteger;

public final class RunTaskCoroutine extends SuspendBlock implements BiSuspendFunction {
    final WorkSpecEntry constraints;
    /**
     * Holds the launch scope until the first step runs, then the AtomicInteger stop-reason cell.
     */
    private Object counter;
    Object future;
    final DelegateHolder workSpec;
    final TrackedWorker workerInfo;
    Object job;
    /**
     * 0 before the first step, 1 after the wait on the future has begun.
     */
    int state;

    public RunTaskCoroutine(TrackedWorker workerInfo, DelegateHolder workSpec, WorkSpecEntry constraints, CoroutineContinuation completion) {
        super(2, completion);
        this.workerInfo = workerInfo;
        this.workSpec = workSpec;
        this.constraints = constraints;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        CoroutineContinuation created = create((ScopeHandle) scope, (CoroutineContinuation) completion);
        UnitValue unit = UnitValue.INSTANCE;
        return ((RunTaskCoroutine) created).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
        Object capturedFuture;
        Object job;
        AtomicInteger sandwich;
        // Resume path: the cell, the future and the job come back from the fields saved before
        // suspending.
        if (state != 0) {
            capturedFuture = future;
            job = this.job;
            sandwich = (AtomicInteger) counter;
        } else {
            KotlinSupport.throwOnFailure(result);
            ScopeHandle g1 = (ScopeHandle) counter;
            // -256 means no stop reason has been recorded yet
            sandwich = new AtomicInteger(-256);

            TrackedWorker workerInfo = this.workerInfo;
            DelegateHolder workSpecId = this.workSpec;
            WorkSpecEntry constraints = this.constraints;

            // The watcher is launched after startWork so that it holds the same future that is
            // awaited below.
            ObservableFuture futureValue = workerInfo.startWork();
            job = CoroutineBuilders.launch(g1, null, 0, new ConstraintWorkerInnerCoroutine(workSpecId, constraints, sandwich, futureValue, null, 1),
                    3);
            capturedFuture = futureValue;
        }

        WorkOutcome status;
        try {
            if (state != 0) {
                KotlinSupport.throwOnFailure(result);
            } else {
                ObservableFuture futureValue = (ObservableFuture) capturedFuture;
                // These are saved before any suspension because the locals are lost once this step
                // returns the marker.
                this.counter = sandwich;
                this.future = futureValue;
                this.job = job;
                this.state = 1;

                boolean ready;
                try {
                    ready = futureValue.isDone();
                    if (ready) {
                        int rule = FutureConfig.mode;

                        // A future that has already finished is read directly, so no suspension
                        // happens.
                        result = FutureResults.getDone(futureValue);
                    }
                } catch (ExecutionException ex) {
                    // The cause inside an ExecutionException is rethrown instead of the wrapper.
                    throw rethrow(ExceptionUtils.unwrap(ex));
                }
                if (!ready) {
                    // Not done yet: a cancellable waiter is resumed by a listener on the future,
                    // and a FutureCancellingHandler is registered for the waiter's cancellation.
                    CancellableWaiter k1 = new CancellableWaiter(ContinuationOps.intercepted(this), 1);
                    k1.initCancellability();
                    futureValue.addListener(new TaskRunnable(futureValue, k1, 1), DirectExecutor.INSTANCE);
                    k1.invokeOnCancellation(new FutureCancellingHandler(futureValue, 1));
                    result = k1.getResult();
                }
                // Suspending here skips the job cancel below, so the watcher keeps running while
                // the task works.
                if (result == suspended) {
                    return suspended;
                }
            }
            status = (WorkOutcome) result;
        } catch (CancellationException e) {
            try {
                String TAG = ConstraintMonitor.TAG;
                TrackedWorker workerInfo = this.workerInfo;
                WorkLogger.get();
                Objects.toString(workerInfo.getClass());
                int runAttemptCount = sandwich.get();
                // Only a cancelled future with a recorded reason becomes a WorkCancelledException.
                // For example, a watcher that writes 3 and then cancels gives reason 3, while a
                // cell still at -256 lets the plain CancellationException through.
                if (((ObservableFuture) capturedFuture).isCancelled() && runAttemptCount != -256) {
                    throw new WorkCancelledException(sandwich.get());
                }
                throw e;
            } finally {
                // The watcher is cancelled whether or not the exception is translated.
                CoroutineOps.cancel((JobHandle) job);
            }
        } catch (Throwable e) {
            try {
                String TAG = ConstraintMonitor.TAG;
                TrackedWorker workerInfo = this.workerInfo;
                WorkLogger.get();
                Objects.toString(workerInfo.getClass());
                // Other failures are rethrown unchanged, checked ones included.
                throw rethrow(e);
            } finally {
                CoroutineOps.cancel((JobHandle) job);
            }
        }
        // Normal completion also cancels the watcher before the outcome is returned.
        CoroutineOps.cancel((JobHandle) job);
        return status;
    }

    @Override
    public final CoroutineContinuation create(Object scope, CoroutineContinuation completion) {
        RunTaskCoroutine k = new RunTaskCoroutine(workerInfo, workSpec, constraints, completion);
        // The scope goes into counter so the first step can launch the watcher in it.
        k.counter = scope;
        return k;
    }

    /**
     * Throws any Throwable without declaring it; the RuntimeException return type lets callers
     * write throw rethrow(e), and the method never returns.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
