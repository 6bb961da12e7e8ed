/*
 * Serialises asynchronous requests for one shared result. acquire increments the low word of
 * packedState and chains a new PendingResult onto the previous one. A request started by the chain
 * uses the current high word as its number, and the caller gets back a SequencedFuture. requestAt
 * refuses any number below the high word or below latestRequest's generation; otherwise it runs
 * the dispatcher's task. Once result has completed, acquire returns it directly.
 */
package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicLong;
import java.util.concurrent.atomic.AtomicReference;

public final class RequestSequencer {
  // Two ints packed by pack(); the low word counts requests.
  public final AtomicLong packedState = new AtomicLong(pack(Integer.MIN_VALUE, Integer.MIN_VALUE));
  public final AtomicReference latestRequest = new AtomicReference(null); // VersionedFuture
  private final AtomicReference pendingResult = new AtomicReference(null); // PendingResult
  private final Executor executor;
  public final PendingResult result;
  public final TaskRunner dispatcher;

  public RequestSequencer(AsyncCallable task, Executor executor) {
    this.executor = (new SerialExecutor(DirectExecutor.INSTANCE));
    this.result = (new PendingResult());
    this.dispatcher = (new TaskRunner(task, executor, 1));
    this.result.addListener(dispatcher, DirectExecutor.INSTANCE);
  }

  public static int highWord(long l) {
    return (int) (l >>> 32);
  }

  /**
   * Puts i in the upper 32 bits and j in the lower 32. The mask keeps a negative j from
   * sign-extending over i, so pack(1, -1) is 0x00000001FFFFFFFF.
   */
  public static long pack(int i, int j) {
    return ((long) j & 0xFFFF_FFFFL) | ((long) i << 32);
  }

  public final FlagValue acquire() {
    PendingResult result = this.result;
    if (result.isDone()) {
      return result;
    }
    // The compare-and-set loop retries until the increment lands with no concurrent change to
    // packedState in between.
    while (true) {
      AtomicLong packedState = this.packedState;
      long l = packedState.get();
      int i = highWord(l);
      int i2 = (int) l + 1;
      if (packedState.compareAndSet(l, pack(i, i2))) {
        PendingResult next = new PendingResult();
        // getAndSet chains each call onto the PendingResult of the call before it. The first call
        // starts a request directly. Later calls pass on the previous value and start a new
        // request only if the previous chain failed.
        FlagValue previous = (FlagValue) this.pendingResult.getAndSet(next);
        if (previous == null) {
          previous = FutureUtils.submitAsync(Functions.wrapTask(() -> requestAt(i)), DirectExecutor.INSTANCE);
        } else {
          previous =
              FutureFallbacks.catchingAsync(
                  previous, Throwable.class, Functions.wrapMapper(new FallbackMapper(this, i)), executor);
        }
        next.setFuture(previous);
        SequencedFuture sequencedFuture = new SequencedFuture(this, i);
        // The listener runs on the completing thread and copies the outcome into result and the
        // SequencedFuture.
        next.addListener(new FetchCompletion(this, next, sequencedFuture), DirectExecutor.INSTANCE);
        return sequencedFuture;
      }
    }
  }

  /**
   * Returns a cancelled future when n is stale; otherwise it registers a VersionedFuture in
   * latestRequest by CAS. The high word is checked again after registering because it may have
   * advanced meanwhile. In that case the future is cancelled and unregistered, but only if it is
   * still the latest.
   */
  public final FlagValue requestAt(int n) {
    AtomicLong counter = packedState;
    if (highWord(counter.get()) > n) {
      return FutureUtils.cancelledFuture();
    }
    VersionedFuture future = new VersionedFuture(n);
    AtomicReference latest;
    VersionedFuture prev;
    do {
      latest = latestRequest;
      prev = (VersionedFuture) latest.get();
      if (prev != null && prev.generation > n) {
        return FutureUtils.cancelledFuture();
      }
    } while (!latest.compareAndSet(prev, future));
    if (highWord(counter.get()) > n) {
      future.cancel(true);
      latest.compareAndSet(future, null);
      return future;
    }
    TaskRunner runner = this.dispatcher;
    Object task = runner.task;
    Object executor = runner.executor;
    // Without a task or executor, the future simply mirrors the shared result.
    if (task == null || executor == null) {
      future.setFuture(result);
    } else {
      future.setFuture(FutureUtils.submitAsync(Functions.wrapTask((AsyncCallable) task), (Executor) executor));
    }
    return future;
  }
}
