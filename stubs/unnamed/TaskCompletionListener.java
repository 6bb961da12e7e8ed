// Stand-in for Play services' OnCompleteListener as a task-to-future bridge implements it.
package unnamed;

public interface TaskCompletionListener extends CompleteListener {
}
