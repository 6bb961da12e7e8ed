package unnamed;

/**
 * The Wi-Fi scorer's runnable for a sample inside a capture window (case 6): it asks the framework
 * for a NUD check, as a low score does, but only while the connected-network scorer is
 * registered.
 */
public final class IndexedRunnable implements Runnable {
  private final int caseId;
  public final Object target;

  public IndexedRunnable(Object target, int caseId, Object unused) {
    this.caseId = caseId;
    this.target = target;
  }

  @Override
  public final void run() {
    UsabilityStatsListener listener = (UsabilityStatsListener) target;
    ConnectedNetworkScorer scorer = listener.scorer;
    if (scorer != null && listener.service.scorerRegistered) {
      scorer.triggerNudOperation();
    }
  }
}
