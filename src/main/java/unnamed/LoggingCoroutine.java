/*
 * One-step coroutine body for a work spec that never suspends and completes with Unit.
 */
package unnamed;

import java.util.Objects;

final class LoggingCoroutine extends SuspendBlock implements BiSuspendFunction {
    final WorkSpecEntry workSpec;

    public LoggingCoroutine(WorkSpecEntry workSpec, CoroutineContinuation completion) {
        super(2, completion);
        this.workSpec = workSpec;
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Each invoke runs a fresh copy built by create, starting with Unit.
        CoroutineContinuation created = create((ChannelScope) scope, (CoroutineContinuation) completion);
        UnitValue unit = UnitValue.INSTANCE;
        return ((LoggingCoroutine) created).invokeSuspend(unit);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineMarker suspended = CoroutineMarker.COROUTINE_SUSPENDED;

        // A failed resume value is rethrown before anything else runs.
        KotlinSupport.throwOnFailure(result);

        String TAG = ConstraintMonitor.TAG;
        WorkLogger.get();
        Objects.toString(this.workSpec);

        return UnitValue.INSTANCE;
    }

    @Override
    public final CoroutineContinuation create(Object scope, CoroutineContinuation completion) {
        // The copy keeps the same work spec; the scope argument is not stored.
        return new LoggingCoroutine(workSpec, completion);
    }
}
