// Stand-in for Play services' Task: the outcome of an asynchronous call, with listeners run on completion.
package unnamed;

import java.util.concurrent.Executor;

public abstract class Task {
    public abstract boolean isComplete();

    public abstract boolean isSuccessful();

    public abstract boolean isCanceled();

    /** Throws TaskExecutionException wrapping the failure, or CancellationException when canceled. */
    public abstract Object getResult();

    public abstract Exception getException();

    public abstract Task addOnSuccessListener(Executor executor, SuccessListener listener);

    /** Runs the listener on the main thread. */
    public abstract Task addOnSuccessListener(SuccessListener listener);

    public abstract Task addOnFailureListener(Executor executor, FailureListener listener);

    /** Runs the listener on the main thread. */
    public abstract Task addOnFailureListener(FailureListener listener);

    public abstract Task addOnCompleteListener(Executor executor, CompleteListener listener);
}
