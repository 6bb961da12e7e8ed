package unnamed;

/**
 * Passes the outcome of a completed trial on to the shared result and the trial future.
 */
public final class ReleaseTask implements Runnable {

  public final ReferenceCounter owner;
  public final SettableResultFuture future;
  public final TrialFuture trial;

  public ReleaseTask(ReferenceCounter owner, SettableResultFuture future, TrialFuture trial) {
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
    SettableResultFuture future = this.future;
    Object value = future;

    try {
      value = FutureUtils.getDone(future);
    } catch (Throwable t) {
      trial.setFuture(future);
      return;
    }

    ReferenceCounter owner = this.owner;

    owner.result.set(value);
    trial.setFuture(owner.result);
  }

}
