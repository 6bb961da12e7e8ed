// Stand-in for Play services' Continuation: the next step run on a completed Task.
package unnamed;

public interface TaskContinuation {
    Object then(Task task) throws Exception;
}
