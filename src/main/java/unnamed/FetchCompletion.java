/*
 * Runs when a PendingResult completes and passes its outcome on to a SequencedFuture. On success,
 * the value is stored in the sequencer's shared result, and that result then backs the
 * SequencedFuture.
 */
package unnamed;

public final class FetchCompletion implements Runnable {
  public final RequestSequencer owner;
  public final PendingResult pending;
  public final SequencedFuture completion;

  public FetchCompletion(
      RequestSequencer requestSequencer,
      PendingResult pendingResult,
      SequencedFuture sequencedFuture) {
    this.owner = requestSequencer;
    this.pending = pendingResult;
    this.completion = sequencedFuture;
  }

  @Override
  public final void run() {
    SequencedFuture sequencedFuture = completion;
    Object obj = pending;
    try {
      obj = FutureUtils.getDone(pending);
    } catch (Throwable e) {
      // On failure, the SequencedFuture follows the failed pending future, so the shared result
      // stays unset.
      sequencedFuture.setFuture(pending);
      return;
    }
    PendingResult nextFuture = owner.result;
    nextFuture.set(obj);
    sequencedFuture.setFuture(nextFuture);
  }
}
