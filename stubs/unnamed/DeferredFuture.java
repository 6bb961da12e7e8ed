// Stand-in for Guava's AbstractFuture: completed once by a value, a failure, a cancellation or
// another future it follows; the outcome is held by a java.util.concurrent.CompletableFuture.
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class DeferredFuture<V> implements ListenableFuture<V> {
  private final CompletableFuture<V> outcome = new CompletableFuture<>();
  private final Object lock = new Object();
  // Listener and executor pairs waiting for the outcome; null once they have been handed on.
  private List<Object[]> listeners = new ArrayList<>();
  // True once a value, a failure, a source future or a cancellation has been given.
  private boolean settled;
  private volatile ListenableFuture<? extends V> source;
  private volatile boolean interrupted;

  protected boolean set(V value) {
    return claim(null) && finish(value, null);
  }

  protected boolean setException(Throwable failure) {
    failure.getClass();
    return claim(null) && finish(null, failure);
  }

  /** Follows the given future: its value, failure or cancellation becomes this one's. */
  protected boolean setFuture(ListenableFuture<? extends V> future) {
    future.getClass();
    if (!claim(future)) {
      if (isCancelled()) {
        future.cancel(interrupted);
      }
      return false;
    }
    future.addListener(() -> follow(future), DirectExecutor.INSTANCE);
    return true;
  }

  private boolean claim(ListenableFuture<? extends V> next) {
    synchronized (lock) {
      if (settled) {
        return false;
      }
      settled = true;
      source = next;
      return true;
    }
  }

  private void follow(ListenableFuture<? extends V> future) {
    if (source != future) {
      return;
    }
    try {
      finish(FutureUtils.getDone(future), null);
    } catch (ExecutionException e) {
      finish(null, e.getCause());
    } catch (CancellationException e) {
      // A cancelled followed future always cancels this one without interruption, unlike Guava's
      // AbstractFuture, which keeps the interruption of another AbstractFuture it follows.
      cancel(false);
    } catch (Throwable t) {
      finish(null, t);
    }
  }

  private boolean finish(V value, Throwable failure) {
    boolean done = failure == null ? outcome.complete(value) : outcome.completeExceptionally(failure);
    if (done) {
      source = null;
      complete();
    }
    return done;
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    synchronized (lock) {
      settled = true;
    }
    // completeExceptionally, unlike CompletableFuture.cancel, is true only for the call that cancels.
    if (!outcome.completeExceptionally(new CancellationException("Task was cancelled."))) {
      return false;
    }
    // Used here only to cancel a future handed to setFuture later; unlike Guava's AbstractFuture,
    // this stub has no interruptTask() hook and no wasInterrupted() accessor.
    interrupted = mayInterruptIfRunning;
    ListenableFuture<? extends V> followed = source;
    source = null;
    if (followed != null) {
      followed.cancel(mayInterruptIfRunning);
    }
    complete();
    return true;
  }

  private void complete() {
    afterDone();
    List<Object[]> pending;
    synchronized (lock) {
      pending = listeners;
      listeners = null;
    }
    for (Object[] listener : pending) {
      execute((Runnable) listener[0], (Executor) listener[1]);
    }
  }

  @Override
  public void addListener(Runnable listener, Executor executor) {
    listener.getClass();
    executor.getClass();
    synchronized (lock) {
      if (listeners != null) {
        listeners.add(new Object[] {listener, executor});
        return;
      }
    }
    execute(listener, executor);
  }

  private static void execute(Runnable listener, Executor executor) {
    try {
      executor.execute(listener);
    } catch (RuntimeException e) {
      Logger.getLogger(DeferredFuture.class.getName())
          .log(Level.SEVERE, "RuntimeException while executing runnable " + listener + " with executor " + executor, e);
    }
  }

  /** Called once when this future becomes done, before its listeners run. */
  protected void afterDone() {}

  /** Describes a pending future in toString(). */
  protected String pendingToString() {
    ListenableFuture<? extends V> followed = source;
    return followed == null ? null : "setFuture=[" + followed + "]";
  }

  @Override
  public V get() throws InterruptedException, ExecutionException {
    return outcome.get();
  }

  @Override
  public V get(long timeout, TimeUnit unit)
      throws InterruptedException, ExecutionException, TimeoutException {
    return outcome.get(timeout, unit);
  }

  @Override
  public boolean isDone() {
    return outcome.isDone();
  }

  @Override
  public boolean isCancelled() {
    return outcome.isCancelled();
  }

  @Override
  public String toString() {
    StringBuilder text = new StringBuilder(super.toString()).append("[status=");
    if (isCancelled()) {
      text.append("CANCELLED");
    } else if (!isDone()) {
      text.append("PENDING");
      String info = pendingToString();
      if (info != null) {
        text.append(", info=[").append(info).append(']');
      }
    } else {
      try {
        Object value = FutureUtils.getDone(this);
        text.append("SUCCESS, result=[").append(value).append(']');
      } catch (ExecutionException e) {
        text.append("FAILURE, cause=[").append(e.getCause()).append(']');
      }
    }
    return text.append(']').toString();
  }
}
