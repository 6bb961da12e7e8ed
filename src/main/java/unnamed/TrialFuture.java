package unnamed;

import java.util.concurrent.atomic.AtomicReference;

/** Future handed out for each trial of a {@link ReferenceCounter}. */
final class TrialFuture extends DeferredFuture {
  private final int generation;
  private ReferenceCounter owner;

  /** Describes the pending callable and the current trial. */
  @Override
  protected String pendingToString() {
    // No description once released or when the callable is gone.
    ReferenceCounter owner = this.owner;
    if (owner == null) {
      return null;
    }
    Object callableValue = owner.callable.task;
    if (callableValue == null) {
      return null;
    }
    String prefix =
        "callable=[" + callableValue + "]";
    Trial trial = (Trial) this.owner.currentTrial.get();
    if (trial != null) {
      prefix += ", trial=[" + trial.toString() + "]";
    }
    return prefix;
  }

  @Override
  protected void afterDone() {

    // Clearing owner before releasing makes a repeated call a no-op, so each TrialFuture drops at
    // most one reference.
    ReferenceCounter owner = this.owner;
    this.owner = null;
    if (owner == null) {
      return;
    }

    // When the last reference is released, cancel the current trial unless a later one runs.
    if (owner.release()) {
      while (true) {
        Trial currentFuture = (Trial) owner.currentTrial.get();
        if (currentFuture == null) {
          return;
        }
        int generation = this.generation;
        // A trial from a later generation is left running.
        if (currentFuture.index > generation) {
          return;
        }
        currentFuture.cancel(true);
        AtomicReference reference = owner.currentTrial;
        do {
          // Retries while the slot still holds the trial just cancelled. If another thread swapped
          // it, the outer loop re-reads.
          if (reference.compareAndSet(currentFuture, null)) {
            return;
          }
        } while (reference.get() == currentFuture);
      }
    }

  }

  /**
   * @param owner the owner {@link ReferenceCounter}
   * @param generation the generation of this trial
   */
  public TrialFuture(ReferenceCounter owner, int generation) {
    this.owner = owner;
    this.generation = generation;
  }

  @Override
  public boolean setFuture(ListenableFuture setMe) {
    return super.setFuture(setMe);
  }
}
