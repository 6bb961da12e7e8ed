// Stand-in for the background-work library's policy for a one-time request whose unique name already has unfinished work.
package unnamed;

public enum UniqueWorkPolicy {
  /** The unfinished work stays and the new request is dropped. */
  STANDARD,
  /** The unfinished work is cancelled and the new request takes its place. */
  RESTART
}
