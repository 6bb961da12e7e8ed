/*
 * Runs a store's initializers once, when its read cache is first computed, and gathers them into a
 * single future. It claims the store's pending list under the store lock, applies each entry to a
 * StoreContext, and combines the results with CombineFunction.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

public final class InitializationTask<T> implements Initializable {
   public final DataStore<T> store;
   public List<Initializer<T>> initializers;

   public InitializationTask(DataStore<T> store) {
      this.store = store;
   }

   @Override
   public final ListenableFuture initialize() {
      TraceSpan span = Tracer.startSpan("Initialize " + this.store.name, 1);
      ListenableFuture result;
      try {
         ListenableFuture ret;
         // The pending initializers are taken over once; later registrations go nowhere.
         synchronized(this.store.lock) {
            // The null check makes a repeat call reuse the claimed list rather than the store's
            // now-empty one.
            if (this.initializers == null) {
               this.initializers = this.store.pendingInitializers;
               this.store.pendingInitializers = Collections.emptyList();
            }
         }

         List initFutures = new ArrayList<>(this.initializers.size());
         StoreContext storeContext = new StoreContext(this.store);
         Iterator inits = this.initializers.iterator();

         while(inits.hasNext()) {
            Initializer init = (Initializer)inits.next();

            try {
               initFutures.add(init.apply(storeContext));
            } catch (Exception e) {
               initFutures.add(new FailedFuture(e));
            }
         }

         ret = FutureUtils.allAsList(initFutures).transform(new CombineFunction<>(this, 8), DirectExecutor.INSTANCE);
         span.attach(ret);
         result = ret;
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
}
