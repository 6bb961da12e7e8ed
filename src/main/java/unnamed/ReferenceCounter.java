package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

/** Reference-counted trials of a callable that share one result. */
public final class ReferenceCounter {

  /** Callable and executor used to start a trial. */
  public final TaskRunner callable;
  /** Generation in the high 32 bits, reference count in the low 32 bits. */
  private final AtomicLong state = new AtomicLong(pack(Integer.MIN_VALUE, Integer.MIN_VALUE));
  /** The currently active trial. */
  public final AtomicReference currentTrial = new AtomicReference(null);
  /** The most recently requested trial. */
  private final AtomicReference pendingTrial = new AtomicReference(null);
  /** Executor to avoid reentrance or block on listener execution. */
  private final Executor executor = new SerialExecutor(DirectExecutor.INSTANCE);

  /**
   * Result future shared by all trials.
   */
  public final SettableResultFuture result = new SettableResultFuture();

  /**
   * Create a ReferenceCounter
   *
   * @param callable the initial callable
   * @param defaultExecutor the executor to run the callable on
   */
  public ReferenceCounter(AsyncCallable callable, Executor defaultExecutor) {
    this.callable = new TaskRunner(callable, defaultExecutor, 1);
    // The callable object is attached to the shared result on the direct executor.
    this.result.addListener(this.callable, DirectExecutor.INSTANCE);
  }

  /**
   * Starts a new trial: right away if no earlier trial was requested, otherwise once the earlier
   * trial fails. Returns the shared result if it is already done.
   */
  public ListenableFuture newTrial() {
    // Once the shared result is done, no reference is counted and no trial starts.
    if (result.isDone()) {
      // return immediately after initial callable has finished running
      return result;
    }

    // Update reference count.
    while (true) {
      long state = this.state.get();
      int count = getCount(state);
      // Adds one to the low half and keeps the generation. The first call after construction moves
      // the count from MIN_VALUE to MIN_VALUE+1.
      if (this.state.compareAndSet(state, pack(count, (int) state + 1))) {
        AtomicReference reference = this.pendingTrial;

        // Future of this trial, set once the trial has been started.
        SettableResultFuture started = new SettableResultFuture();
        // Swapping in this call's future chains each request onto the previous one, so a new trial
        // waits for the earlier one to fail.
        ListenableFuture oldResult = (ListenableFuture) reference.getAndSet(started);

        ListenableFuture trial;
        // if this is the first trial, start it without waiting for an earlier one
        if (oldResult != null) {
          trial = FutureUtils.catchingAsync(oldResult, Throwable.class, Functions.wrapAsyncCallback(new FallbackFunction(this, count)), this.executor);
        } else {
          trial = FutureUtils.submitAsync(Functions.wrapCallback(() -> this.startTrial(count)), DirectExecutor.INSTANCE);
        }

        // started is completed only after the trial chain is fully built, so ReleaseTask never
        // sees a partial chain.
        started.setFuture(trial);

        TrialFuture fallback = new TrialFuture(this, count);

        // pass the outcome on once the trial completes.
        started.addListener(new ReleaseTask(this, started, fallback), DirectExecutor.INSTANCE);

        // Cancelling or finishing this future releases the reference counted above.
        return fallback;
      }
    }
  }

  /** Starts a fallback trial. Does nothing if a fallback with a larger index is running. */
  public ListenableFuture startTrial(int fallbackIndex) {
    // If the generation has already moved past this index, FutureUtils.cancelledFuture() is returned and nothing starts.
    if (getCount(this.state.get()) > fallbackIndex) {
      return FutureUtils.cancelledFuture();
    }
    Trial newTrial = new Trial(fallbackIndex);

    while (true) {
      Trial trial = (Trial) this.currentTrial.get();

      if (trial != null && trial.index > fallbackIndex) {
        return FutureUtils.cancelledFuture();
      }

      Trial casTrial = newTrial;
      // Retries if currentTrial changed between the read and the swap.
      if (this.currentTrial.compareAndSet(trial, casTrial)) {
        break;
      }
    }

    // a later generation has begun while submitting the trial.
    if (getCount(this.state.get()) > fallbackIndex) {
      // cancel the trial this way to trigger cancellation on the underlying delegate, if any.
      newTrial.cancel(true);
      // replace the current trial with null to be GC-ed
      this.currentTrial.compareAndSet(newTrial, null);
      return newTrial;
    }

    TaskRunner task = this.callable;
    Object runnable = task.task;
    Object executor = task.executor;

    // Without a runnable or an executor, the trial simply follows the shared result.
    if (runnable == null || executor == null) {
      newTrial.setFuture(this.result);
    } else {
      newTrial.setFuture(
              FutureUtils.submitAsync(
                      Functions.wrapCallback((AsyncCallable) runnable),
                      (Executor) executor));
    }
    return newTrial;
  }

  /** Releases the current reference, return true if this was the last referencing trial. */
  public boolean release() {
    while (true) {

      long state = this.state.get();
      int referenceCount = (int) state;
      int defaultIndex = getCount(state);

      // Counts are offset by MIN_VALUE, so n references are stored as MIN_VALUE+n. A count already
      // at MIN_VALUE means more releases than newTrial calls.
      if (referenceCount == Integer.MIN_VALUE) {
        throw new AssertionError("Refcount is: " + state);
      }

      // MIN_VALUE+1 is the last reference. Releasing it bumps the generation, for example from
      // MIN_VALUE to MIN_VALUE+1, so older fallbacks stop starting.
      boolean released = referenceCount == -2147483647;
      if (released) {
        ++defaultIndex;
      }

      --referenceCount;

      // Use updated referenceCount and defaultIndex
      long updatedState = pack(defaultIndex, referenceCount);

      // Retries on any concurrent change to either half.
      if (this.state.compareAndSet(state, updatedState)) {
        return released;
      }
    }
  }

  /**
   * The unsigned shift yields the generation without sign-extension problems.
   */
  private static int getCount(long state) {
    return (int) (state >>> 32);
  }

  private static long pack(int defaultIndex, int referenceCount) {
    // The mask keeps a negative count from sign-extending into the generation half.
    // pack(MIN_VALUE, MIN_VALUE) is 0x8000000080000000.
    return (long) defaultIndex << Integer.SIZE | (long) referenceCount & 4294967295L;
  }

}
