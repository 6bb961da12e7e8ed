// Stand-in for the background-work library's configuration: the process the work runs in.
package unnamed;

public final class WorkerConfiguration {
  public String processName;
}
