// Stand-in for the maker's AppDoctor failure reasons.
package unnamed;

public enum FailureReason {
  EXCEPTION
}
