/*
 * Coroutine body with two modes chosen by _flags. With _flags set, it waits on
 * ConstraintMonitor.awaitStop for a spec and its constraints, writes the returned int into a
 * shared AtomicInteger and cancels the worker's future. RunTaskCoroutine launches it this way
 * beside a running task and later reads that integer. With _flags zero, it forwards its four
 * captured values to the worker's h method and returns that method's result. Each invoke builds a
 * fresh copy through create and starts it with Unit.
 */
package unnamed;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import java.util.concurrent.atomic.AtomicInteger;

public final class ConstraintWorkerInnerCoroutine extends SuspendBlock implements BiSuspendFunction {
    /**
     * Nonzero selects the awaitStop mode and zero the forwarding mode; create copies it into every
     * new instance.
     */
    private final int _flags;
    /**
     * 0 before the first step, 1 once the awaited call has been started; a nonzero label on entry
     * means result already holds that call's value.
     */
    int label;
    /**
     * The four fields below hold different types per mode. With _flags set, in declaration order
     * they are a DelegateHolder, a WorkSpecEntry, an AtomicInteger and an ObservableFuture. With
     * zero, workerInfo is a TrackedWorker, workSpec a DelegateHolder, counter the
     * ConstraintTrackingWorker and future a WorkSpecEntry.
     */
    final Object workerInfo;
    final Object workSpec;
    final Object counter;
    final Object future;

    /**
     * Forwarding-mode constructor; the worker is stored in counter, not in a field named after it.
     */
    public ConstraintWorkerInnerCoroutine(ConstraintTrackingWorker worker, TrackedWorker workerInfo, DelegateHolder workSpec, WorkSpecEntry future, CoroutineContinuation completion, int _flags) {
        super(2, completion);
        this._flags = _flags;
        this.counter = worker;
        this.workerInfo = workerInfo;
        this.workSpec = workSpec;
        this.future = future;
    }

    /**
     * awaitStop-mode constructor; the sentinel is shared with the launching coroutine, which reads
     * it after the future has been cancelled.
     */
    public ConstraintWorkerInnerCoroutine(DelegateHolder workerInfo, WorkSpecEntry constraints, AtomicInteger sentinel, ObservableFuture future, CoroutineContinuation completion, int _flags) {
        super(2, completion);
        this._flags = _flags;
        this.workerInfo = workerInfo;
        this.workSpec = constraints;
        this.counter = sentinel;
        this.future = future;
    }

    /**
     * Runs a fresh copy from create, which starts at label 0 with Unit as the resume value.
     */
    @Override
    public final Object invoke(Object scope, Object completion) {
        if (_flags != 0) {
            CoroutineContinuation created = create((ScopeHandle) scope, (CoroutineContinuation) completion);
            UnitValue unit = UnitValue.INSTANCE;
            return ((ConstraintWorkerInnerCoroutine) created).invokeSuspend(unit);
        } else {
            CoroutineContinuation created = create((ScopeHandle) scope, (CoroutineContinuation) completion);
            UnitValue unit = UnitValue.INSTANCE;
            return ((ConstraintWorkerInnerCoroutine) created).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        if (_flags != 0) {
            CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
            // Resumed: result already holds awaitStop's value once it has been checked not to be a
            // failure.
            if (label != 0) {
                KotlinSupport.throwOnFailure(result);
            } else {
                KotlinSupport.throwOnFailure(result);
                Object item2 = workerInfo;
                Object item3 = workSpec;
                // label is set before the call so that, if awaitStop suspends, the later resume
                // takes the branch above.
                label = 1;
                WorkSpecEntry constraints = (WorkSpecEntry) item3;
                result = ConstraintMonitor.awaitStop((DelegateHolder) item2, constraints, this);
                if (result == suspended) {
                    return suspended;
                }
            }

            // the stop reason is recorded before the worker's future is cancelled
            int state = ((Number) result).intValue();
            ((AtomicInteger) counter).set(state);
            ((ObservableFuture) future).cancel(true);

            // The watcher ends with Unit; the outcome reaches the caller only through the integer
            // and the cancelled future.
            return UnitValue.INSTANCE;
        } else {
            CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;
            // On resume, the worker call's value is the final result and is returned as it is.
            if (label != 0) {
                KotlinSupport.throwOnFailure(result);
                return result;
            }
            KotlinSupport.throwOnFailure(result);
            Object worker = counter;
            Object item2 = workerInfo;
            Object item3 = workSpec;
            Object item4 = future;
            label = 1;

            WorkSpecEntry constraints = (WorkSpecEntry) item4;
            DelegateHolder info = (DelegateHolder) item3;
            TrackedWorker info3 = (TrackedWorker) item2;

            // Whatever h returns, including the suspend marker, goes straight back to the caller.
            Object flag = ((ConstraintTrackingWorker) worker).h(info3, info, constraints, this);

            if (flag == suspended) {
                return suspended;
            }
            return flag;
        }
    }

    @Override
    public final CoroutineContinuation create(Object value, CoroutineContinuation completion) {
        // The copy keeps mode 1 and the same four captured values, so each invoke starts from a
        // clean label.
        if (_flags != 0) {
            return new ConstraintWorkerInnerCoroutine((DelegateHolder) workerInfo, (WorkSpecEntry) workSpec, (AtomicInteger) counter, (ObservableFuture) future, completion, 1);
        }

        Object worker = counter;
        Object item2 = workerInfo;
        Object item3 = workSpec;
        Object item4 = future;

        WorkSpecEntry constraints = (WorkSpecEntry) item4;
        DelegateHolder info = (DelegateHolder) item3;
        TrackedWorker info3 = (TrackedWorker) item2;

        // The fields are cast back to the forwarding-mode types and passed in the constructor's
        // parameter order.
        return new ConstraintWorkerInnerCoroutine((ConstraintTrackingWorker) worker, info3, info, constraints, completion, 0);
    }
}
