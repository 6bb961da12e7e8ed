/*
 * Holds one named store whose data comes from a Backend, and returns reads and updates as futures.
 * The first read or update computes readCache, which runs InitializationTask once over the
 * initializers registered so far. Once that finishes, reads go straight to backend.fetch().
 * Updates are scheduled through an Updater, and their result is forwarded into the same cached
 * future while it is still pending. Each public operation opens a trace span and closes it whether
 * or not an exception escapes.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public final class DataStore<T> {
   public final String name;
   public final Backend<T> backend;
   public final Object lock;
   /**
    * Guarded by lock; InitializationTask swaps it for an immutable empty list when it claims the
    * entries.
    */
   public List<Initializer<T>> pendingInitializers;
   private final LazyFuture<T> readCache;
   public final LazyFuture<T> defaultCache;
   private final ListenableFuture initFuture;
   private final Updater updater;
   private final NoOpTransactionListener tracker;
   private final int concurrency;
   public final Tracer tracer;

   public DataStore(Backend<T> backend, NoOpTransactionListener tracker, ListenableFuture initFuture) {
      // Lazy: InitializationTask runs only when compute() is first called from get or
      // updateWithTransform.
      this.readCache = new LazyFuture<>(new InitializationTask<>(this), DirectExecutor.INSTANCE);
      this.lock = new Object();
      this.pendingInitializers = new ArrayList<>();
      this.backend = backend;
      this.tracker = tracker;
      this.initFuture = initFuture;
      this.name = backend.name;
      this.defaultCache = new LazyFuture<>(new Callback<>(backend, 5), DirectExecutor.INSTANCE);
      Updater updater = new Updater((byte[]) null);
      this.updater = updater;
      this.concurrency = Concurrency.DEFAULT;
      Tracer tracer = new Tracer(null, null, null);
      this.tracer = tracer;
      // The constructor registers its own initializer ahead of any that callers add.
      this.addInitializer(new StoreTask<>(this, 11));
   }

   // The byte array argument is ignored.
   public DataStore(Backend<T> backend, NoOpTransactionListener tracker, ListenableFuture initFuture, byte[] ignored) {
      this(backend, tracker, initFuture);
   }

   public final ListenableFuture get() {
      ThreadAssertions.checkAllowed(ThreadPolicy.DEFAULT);
      ListenableFuture intermediate;
      // After initialization completes, reads skip the init chain and fetch the backend directly.
      // Before that, a read waits for initialization and then runs StoreTask 12.
      if (this.readCache.future.isDone()) {
         intermediate = this.backend.fetch();
      } else {
         TraceSpan span = Tracer.startSpan("Get " + this.name, 1);

         try {
            ListenableFuture cached = this.readCache.compute();
            intermediate = FutureUtils.transformAsync(cached, Initializers.wrap(new StoreTask<>(this, 12)), DirectExecutor.INSTANCE);
            span.attach(intermediate);
         } catch (Throwable e) {
            try {
               span.close();
            } catch (Throwable suppressed) {
               e.addSuppressed(suppressed);
            }

            throw e;
         }

         span.close();
      }

      this.tracker.onBeforeGet();
      FutureUtils.wrap(this.initFuture);
      this.tracker.onAfterGet();
      return FutureUtils.wrap(intermediate);
   }

   public final ListenableFuture update(UpdateFunction update, Executor executor) {
      Initializer<T> transform = Initializers.wrap(new StoreTask<>(update, 10));
      return this.updateWithTransform(transform, executor);
   }

   public final ListenableFuture updateWithTransform(Initializer<T> transform, Executor executor) {
      ThreadAssertions.checkAllowed(ThreadPolicy.DEFAULT);
      TraceSpan span = Tracer.startSpan("Update " + this.name, 1);

      ListenableFuture srcFuture;
      ListenableFuture result;
      try {
         ListenableFuture cacheFuture = this.readCache.compute();
         // Two tasks go to the updater in order: a callback on the cache future, then the update
         // itself.
         this.updater.schedule(new Callback<>(cacheFuture, 7), DirectExecutor.INSTANCE);
         Initializable updateTask = Initializers.wrapTask(new UpdateTask<>(this, cacheFuture, transform, executor, 0));
         srcFuture = this.updater.schedule(updateTask, DirectExecutor.INSTANCE);
         // Once the update finishes, its result is passed on to the cached future.
         if (!cacheFuture.isDone()) {
            if (srcFuture.isDone()) {
               FutureUtils.setFuture(srcFuture, cacheFuture);
            } else {
               FutureLink link = new FutureLink(srcFuture, cacheFuture, 0);
               srcFuture.addListener(link, DirectExecutor.INSTANCE);
               cacheFuture.addListener(link, DirectExecutor.INSTANCE);
            }
         }
         this.tracker.onBeforeGet();
         FutureUtils.wrap(this.initFuture);
         this.tracker.onAfterUpdate();
         result = FutureUtils.nonCancellationPropagating(srcFuture);
         span.attach(result);
      } catch (Throwable e) {
         try {
            span.close();
         } catch (Throwable suppressed) {
            e.addSuppressed(suppressed);
         }

         throw e;
      }

      span.close();
      return result;
   }

   /**
    * Valid only before initialization; afterwards pendingInitializers is Collections.emptyList(),
    * whose add throws UnsupportedOperationException.
    */
   public final void addInitializer(Initializer<T> initializer) {
      synchronized(this.lock) {
         this.pendingInitializers.add(initializer);
      }
   }

   public static ListenableFuture fetchBackend(DataStore dataStore) {
      return dataStore.backend.fetch();
   }

}
