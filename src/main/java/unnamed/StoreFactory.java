/*
 * Subclasses create a named Backend from configuration and map numeric ids to names.
 */
package unnamed;

import java.util.concurrent.Executor;

public abstract class StoreFactory<T> {


   public abstract Backend<T> createStore(StoreConfig config, String name, Executor executor, Options options, int flags);

   public abstract String getStoreName(int id);
}
