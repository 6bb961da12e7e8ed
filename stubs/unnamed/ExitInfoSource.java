// Stand-in for the maker's process-exit source: the exits of a process after the one last reported.
package unnamed;

public interface ExitInfoSource {
  ListenableFuture lastExit(String processName, long lastTimestamp);
}
