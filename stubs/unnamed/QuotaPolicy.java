// Stand-in for the background-work library's policy for expedited work past its quota.
package unnamed;

public enum QuotaPolicy {
  /** Run as ordinary work. */
  DEFAULT
}
