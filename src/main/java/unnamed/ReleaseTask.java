package unnamed;

/**
 * Passes the outcome of a completed trial on to the shared result and the trial future.
 */
public final class ReleaseTask implements Runnable {

  public final ReferenceCounter owner;
  public final cck future;
  public final TrialFuture trial;

  public ReleaseTask(ReferenceCounter owner, cck future, TrialFuture trial) {
    this.owner = owner;
    this.future = future;
    this.trial = trial;
  }

  /**
   * If reading the outcome throws, the trial future takes on the started future itself and fails
   * the same way. On success, the value goes into the shared result, which the trial future then
   * follows.
   */
  @Override
  public void run() {
    TrialFuture trial = this.trial;
    cck future = this.future;
    Object value = future;

    try {
      value = bpn.K(future);
    } catch (Throwable t) {
      trial.f(future);
      return;
    }

    ReferenceCounter owner = this.owner;

    owner.result.d(value);
    trial.f(owner.result);
  }

}
