// Stand-in for the thread factory state whose priority its threads take before running a task.
package unnamed;

public final class ThreadPriorityHolder {
  public final int priority;

  public ThreadPriorityHolder(int priority) {
    this.priority = priority;
  }
}
