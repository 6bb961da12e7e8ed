// Stand-in for the background-work library's policy for a periodic request whose unique name already has unfinished work.
package unnamed;

public enum PeriodicWorkPolicy {
  /** The unfinished work keeps its period and the new request is dropped. */
  STANDARD
}
