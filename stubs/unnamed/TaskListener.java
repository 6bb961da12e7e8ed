// Stand-in for Play services' OnCompleteListener that hands a completed Task to the callback it wraps.
package unnamed;

public class TaskListener implements CompleteListener {
    private final CompleteListener callback;

    public TaskListener(Object callback) {
        this.callback = (CompleteListener) callback;
    }

    @Override
    public void onComplete(Task task) {
        callback.onComplete(task);
    }
}
