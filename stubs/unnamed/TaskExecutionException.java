// Stand-in for Play services' RuntimeExecutionException: a failed Task's exception thrown from getResult.
package unnamed;

public final class TaskExecutionException extends RuntimeException {
    public TaskExecutionException(Throwable cause) {
        super(cause);
    }
}
