// Stand-in for the callable holder of Guava's ExecutionSequencer-style trial runner: keeps the
// task and its executor until the shared result is done, then lets go of both.
package unnamed;

public final class TaskRunner implements Runnable {
  public volatile Object task;
  public volatile Object executor;

  public TaskRunner(Object task, Object executor, int kind) {
    this.task = task;
    this.executor = executor;
  }

  /** Added as a listener of the shared result: once it is done, no further trial runs the task. */
  @Override
  public void run() {
    task = null;
    executor = null;
  }
}
