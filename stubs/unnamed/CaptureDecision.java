// Stand-in for the maker's metric sampling decision: whether a metric is captured.
package unnamed;

public enum CaptureDecision {
  INCLUDED,
  EXCLUDED;

  public boolean isExcluded() {
    return this == EXCLUDED;
  }
}
