// Stand-in for Play services' Tasks helpers behind await (a completed Task's result, and a listener that waits for it), and the injection library's optional-set helper.
package unnamed;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;

public final class Helpers {
    private Helpers() {}

    /** The result of a completed task; its failure is thrown as an ExecutionException. */
    public static Object taskResult(ResultTask task) throws ExecutionException {
        Task completed = (Task) task;
        if (completed.isSuccessful()) {
            return completed.getResult();
        }
        if (completed.isCanceled()) {
            throw new CancellationException("Task is already canceled");
        }
        throw new ExecutionException(completed.getException());
    }

    /** Runs the listener on the completing thread. */
    public static void addCompletionListener(ResultTask task, AwaitListener listener) {
        ((Task) task).addOnCompleteListener(DirectExecutor.INSTANCE, listener);
    }

    /** The provider's instance as a one-element set when the gate is present, else the empty set. */
    public static ImmutableSet presentSet(ActivityGate gate, ProviderHolder provider) {
        return gate.isPresent() ? ImmutableSet.of(provider.get()) : RegularImmutableSet.EMPTY;
    }
}
