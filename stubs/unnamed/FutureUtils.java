// Stand-in for Guava's Futures and MoreExecutors helpers: immediate futures, chaining on an executor,
// fallbacks, callbacks, joins and waiting.
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.RunnableFuture;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Function;

/**
 * Follows Guava's Futures helpers in what each future gives on success, failure and cancellation,
 * with two differences: a cancel passed from an output to its inputs never interrupts them, and
 * the scheduled-executor decorator hands back the wrapped service's own futures for scheduled
 * work.
 */
public final class FutureUtils {
  private FutureUtils() {}

  /** One step of a chain: given the done input, returns the future the output follows. */
  private interface Step<I, O> {
    ListenableFuture<O> apply(ListenableFuture<I> input) throws Exception;
  }

  public static <V> ChainableFuture<V> immediateFuture(V value) {
    ChainableFuture<V> future = new ChainableFuture<>();
    future.set(value);
    return future;
  }

  public static <V> ChainableFuture<V> cancelledFuture() {
    ChainableFuture<V> future = new ChainableFuture<>();
    future.cancel(false);
    return future;
  }

  public static <V> ChainableFuture<V> wrap(ListenableFuture<V> future) {
    return ChainableFuture.from(future);
  }

  /** Makes the target, a future made by this package, follow the source. */
  public static <V> boolean setFuture(ListenableFuture<? extends V> source, ListenableFuture<V> target) {
    return ((DeferredFuture<V>) target).setFuture(source);
  }

  /** Returns the value of a done future, waiting through interrupts; a failure comes as ExecutionException. */
  public static <V> V getDone(Future<V> future) throws ExecutionException {
    if (!future.isDone()) {
      throw new IllegalStateException("Future was expected to be done: " + future);
    }
    return await(future);
  }

  /** Waits for the future without giving up on interrupts, which are restored afterwards. */
  public static <V> V await(Future<V> future) throws ExecutionException {
    boolean interrupted = false;
    try {
      while (true) {
        try {
          return future.get();
        } catch (InterruptedException e) {
          interrupted = true;
        }
      }
    } finally {
      if (interrupted) {
        Thread.currentThread().interrupt();
      }
    }
  }

  public static <V> ChainableFuture<V> submit(Callable<V> callable, Executor executor) {
    return submitAsync(() -> immediateFuture(callable.call()), executor);
  }

  public static <V> ChainableFuture<V> submitAsync(AsyncCallable<V> task, Executor executor) {
    return chain(immediateFuture(null), input -> task.call(), executor);
  }

  public static <I, O> ChainableFuture<O> transform(
      ListenableFuture<I> input, Function<? super I, O> function, Executor executor) {
    return transformAsync(input, value -> immediateFuture(function.apply(value)), executor);
  }

  public static <I, O> ChainableFuture<O> transformAsync(
      ListenableFuture<I> input, AsyncFunction<? super I, O> function, Executor executor) {
    return chain(input, done -> function.apply(getDone(done)), executor);
  }

  /** On a failure of the given type, the fallback's value replaces it; other outcomes pass through. */
  public static <V, X extends Throwable> ChainableFuture<V> catching(
      ListenableFuture<V> input, Class<X> type, Function<? super X, ? extends V> fallback, Executor executor) {
    return catchingAsync(input, type, failure -> immediateFuture(fallback.apply(failure)), executor);
  }

  /** On a failure of the given type, the fallback's future replaces it; other outcomes pass through. */
  public static <V, X extends Throwable> ChainableFuture<V> catchingAsync(
      ListenableFuture<V> input, Class<X> type, AsyncFunction<? super X, V> fallback, Executor executor) {
    return chain(input, done -> {
      try {
        return immediateFuture(getDone(done));
      } catch (ExecutionException e) {
        if (!type.isInstance(e.getCause())) {
          throw e;
        }
        return fallback.apply(type.cast(e.getCause()));
      }
    }, executor);
  }

  private static <I, O> ChainableFuture<O> chain(ListenableFuture<I> input, Step<I, O> step, Executor executor) {
    ChainableFuture<O> output = new ChainableFuture<>();
    Runnable run = () -> {
      if (output.isDone()) {
        return;
      }
      try {
        ListenableFuture<O> next = step.apply(input);
        if (next == null) {
          throw new NullPointerException("AsyncFunction.apply returned null instead of a Future.");
        }
        output.setFuture(next);
      } catch (ExecutionException e) {
        output.setException(e.getCause());
      } catch (CancellationException e) {
        output.cancel(false);
      } catch (Throwable t) {
        output.setException(t);
      }
    };
    input.addListener(() -> {
      try {
        executor.execute(run);
      } catch (RejectedExecutionException e) {
        output.setException(e);
      }
    }, DirectExecutor.INSTANCE);
    // Cancelling the output cancels the input it waits on.
    output.addListener(() -> {
      if (output.isCancelled()) {
        // This is always cancel(false). Guava's transform futures pass on the output's interrupt
        // flag, so a cancel(true) of the output there also interrupts the input.
        input.cancel(false);
      }
    }, DirectExecutor.INSTANCE);
    return output;
  }

  /** Follows the future, but cancelling the result leaves the future running. */
  public static <V> ChainableFuture<V> nonCancellationPropagating(ListenableFuture<V> future) {
    ChainableFuture<V> output = new ChainableFuture<>();
    future.addListener(() -> output.setFuture(future), DirectExecutor.INSTANCE);
    return output;
  }

  /** A list of all values in input order; fails or is cancelled as soon as one input is. */
  public static <V> ChainableFuture<List<V>> allAsList(List<? extends ListenableFuture<? extends V>> futures) {
    ChainableFuture<List<V>> output = new ChainableFuture<>();
    List<V> values = new ArrayList<>(Collections.nCopies(futures.size(), (V) null));
    AtomicInteger remaining = new AtomicInteger(futures.size());
    if (futures.isEmpty()) {
      output.set(values);
    }
    for (int i = 0; i < futures.size(); i++) {
      ListenableFuture<? extends V> future = futures.get(i);
      int index = i;
      future.addListener(() -> {
        try {
          values.set(index, getDone(future));
          if (remaining.decrementAndGet() == 0) {
            output.set(values);
          }
        } catch (ExecutionException e) {
          output.setException(e.getCause());
        } catch (CancellationException e) {
          output.cancel(false);
        }
      }, DirectExecutor.INSTANCE);
    }
    output.addListener(() -> {
      if (output.isCancelled()) {
        for (ListenableFuture<? extends V> future : futures) {
          // Each input gets cancel(false) even when the output was cancelled with interruption;
          // Guava passes the interrupt flag on to the inputs.
          future.cancel(false);
        }
      }
    }, DirectExecutor.INSTANCE);
    return output;
  }

  /** Tells the callback the value or the failure once the future is done. */
  public static <V> void addCallback(ListenableFuture<V> future, CompletionCallback<? super V> callback, Executor executor) {
    future.addListener(() -> {
      V value;
      try {
        value = getDone(future);
      } catch (ExecutionException e) {
        callback.onFailure(e.getCause());
        return;
      } catch (RuntimeException | Error e) {
        callback.onFailure(e);
        return;
      }
      callback.onSuccess(value);
    }, executor);
  }

  public static ScheduledExecutor listeningDecorator(ScheduledExecutorService service) {
    return new ListeningDecorator(service);
  }

  /** A task run by the decorated executor, completing its own future. */
  private static final class ListenableTask<V> extends ChainableFuture<V> implements RunnableFuture<V> {
    private final Callable<V> callable;

    ListenableTask(Callable<V> callable) {
      this.callable = callable;
    }

    @Override
    public void run() {
      if (isDone()) {
        return;
      }
      try {
        set(callable.call());
      } catch (Throwable t) {
        setException(t);
      }
    }
  }

  private static final class ListeningDecorator extends AbstractExecutorService implements ScheduledExecutor {
    private final ScheduledExecutorService service;

    ListeningDecorator(ScheduledExecutorService service) {
      this.service = service;
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Runnable runnable, T value) {
      return new ListenableTask<>(() -> {
        runnable.run();
        return value;
      });
    }

    @Override
    protected <T> RunnableFuture<T> newTaskFor(Callable<T> callable) {
      return new ListenableTask<>(callable);
    }

    @Override
    public ListenableFuture<?> submit(Runnable task) {
      return (ListenableFuture<?>) super.submit(task);
    }

    @Override
    public <T> ListenableFuture<T> submit(Callable<T> task) {
      return (ListenableFuture<T>) super.submit(task);
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable command, long delay, TimeUnit unit) {
      // Unlike Guava's decorator, which wraps scheduled work in listenable scheduled futures,
      // every schedule method here returns the wrapped service's plain ScheduledFuture, so
      // listeners cannot be added to it.
      return service.schedule(command, delay, unit);
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> callable, long delay, TimeUnit unit) {
      return service.schedule(callable, delay, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable command, long initialDelay, long period, TimeUnit unit) {
      return service.scheduleAtFixedRate(command, initialDelay, period, unit);
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable command, long initialDelay, long delay, TimeUnit unit) {
      return service.scheduleWithFixedDelay(command, initialDelay, delay, unit);
    }

    @Override
    public void execute(Runnable command) {
      service.execute(command);
    }

    @Override
    public void shutdown() {
      service.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
      return service.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
      return service.isShutdown();
    }

    @Override
    public boolean isTerminated() {
      return service.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
      return service.awaitTermination(timeout, unit);
    }
  }

  /** The application's one component, as the injection look-ups give it. */
  public static Object componentFor(android.content.Context context) {
    return Components.get(context);
  }
}
