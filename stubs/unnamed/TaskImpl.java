// Stand-in for Play services' Task implementation: completes once, with a result, a failure or a cancel.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

/**
 * The task the completion sources hand out. Listeners added before completion wait in
 * {@link #listeners} and run, each on its executor, when the task completes; later ones run at
 * once.
 */
public class TaskImpl extends Task implements AsyncResult, ResultTask, BaseTask {

    public final Object lock = new Object();
    public final ListenerQueue listeners = new ListenerQueue();
    public boolean complete;
    /** Both spellings are read by callers; they are set together. */
    public boolean canceled;
    public boolean cancelled;
    public Object result;
    public Exception exception;

    /** Listeners waiting for the task to complete. */
    public static final class ListenerQueue {
        private final List<Runnable> pending = new ArrayList<>();

        void add(BaseTask task, Executor executor, CompleteListener listener) {
            Runnable call = () -> executor.execute(() -> listener.onComplete((Task) task));
            synchronized (pending) {
                if (!((TaskImpl) task).isComplete()) {
                    pending.add(call);
                    return;
                }
            }
            call.run();
        }

        /** Runs and drops the waiting listeners of a completed task. */
        public void flush(BaseTask task) {
            List<Runnable> calls;
            synchronized (pending) {
                calls = new ArrayList<>(pending);
                pending.clear();
            }
            for (Runnable call : calls) {
                call.run();
            }
        }
    }

    @Override
    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    @Override
    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && !canceled && exception == null;
        }
    }

    @Override
    public final boolean isCanceled() {
        return canceled;
    }

    @Override
    public final Object getResult() {
        synchronized (lock) {
            if (!complete) {
                throw new IllegalStateException("Task is not yet complete");
            }
            if (canceled) {
                throw new CancellationException("Task is already canceled.");
            }
            if (exception != null) {
                throw new TaskExecutionException(exception);
            }
            return result;
        }
    }

    @Override
    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    /** A task already complete with the given value. */
    public static Task forResult(Object value) {
        TaskImpl task = new TaskImpl();
        task.setResult(value);
        return task;
    }

    public final void setResult(Object value) {
        if (!complete(value)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Completes with the value unless already complete; returns whether it did. */
    public final boolean complete(Object value) {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            result = value;
        }
        listeners.flush(this);
        return true;
    }

    public final void setException(Exception failure) {
        if (!fail(failure)) {
            throw new IllegalStateException("Task is already complete");
        }
    }

    /** Fails with the exception unless already complete; returns whether it did. */
    public final boolean fail(Exception failure) {
        SafeParcelHelper.checkNotNull(failure, "Exception must not be null");
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            exception = failure;
        }
        listeners.flush(this);
        return true;
    }

    /** Cancels unless already complete; returns whether it did. */
    public final boolean cancel() {
        synchronized (lock) {
            if (complete) {
                return false;
            }
            complete = true;
            canceled = true;
            cancelled = true;
        }
        listeners.flush(this);
        return true;
    }

    @Override
    public final Task addOnCompleteListener(Executor executor, CompleteListener listener) {
        listeners.add(this, executor, listener);
        return this;
    }

    public final void addListener(TaskListener listener) {
        addOnCompleteListener(DirectExecutor.INSTANCE, listener);
    }

    @Override
    public final Task addOnSuccessListener(Executor executor, SuccessListener listener) {
        return addOnCompleteListener(executor, task -> {
            if (task.isSuccessful()) {
                listener.onSuccess(task.getResult());
            }
        });
    }

    @Override
    public final Task addOnSuccessListener(SuccessListener listener) {
        addOnSuccessListener(TaskExecutors.mainThread, listener::onSuccess);
        return this;
    }

    public final Task addSuccessListener(Executor executor, SuccessListener listener) {
        return addOnSuccessListener(executor, listener);
    }

    @Override
    public final Task addOnFailureListener(Executor executor, FailureListener listener) {
        return addOnCompleteListener(executor, task -> {
            if (!task.isSuccessful() && !task.isCanceled()) {
                listener.onFailure(task.getException());
            }
        });
    }

    @Override
    public final Task addOnFailureListener(FailureListener listener) {
        addOnFailureListener(TaskExecutors.mainThread, listener::onFailure);
        return this;
    }

    public final Task addFailureListener(Executor executor, FailureListener listener) {
        return addOnFailureListener(executor, listener::onFailure);
    }
}
