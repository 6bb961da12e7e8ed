// Stand-in for the background-work library's network type constraint.
package unnamed;

public enum NetworkRequirement {
  /** Any connected network with internet access. */
  REQUIRED
}
