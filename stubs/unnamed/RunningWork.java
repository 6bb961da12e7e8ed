// Stand-in for the background-work library's record of one running piece of work.
package unnamed;

public final class RunningWork {
  public final WorkDescription description;

  public RunningWork(WorkDescription description) {
    this.description = description;
  }
}
