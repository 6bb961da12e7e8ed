// Stand-in for the background-work library's backoff policy.
package unnamed;

public enum RetryPolicy {
  /** Exponential: the delay doubles with each retry. */
  DEFAULT
}
