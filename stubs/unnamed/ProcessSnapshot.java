// Stand-in for the maker's process snapshot a metric event is routed by: the process id and name.
package unnamed;

public final class ProcessSnapshot {
  public final int pid;
  public final String processName;

  public ProcessSnapshot(int pid, String processName) {
    this.pid = pid;
    this.processName = processName;
  }
}
