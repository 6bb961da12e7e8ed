/*
 * Shared singleton whose callbacks, invoked by DataStore around reads and updates, do nothing.
 */
package unnamed;

public final class NoOpTransactionListener {
   public static final NoOpTransactionListener INSTANCE = new NoOpTransactionListener();

   private NoOpTransactionListener() {
   }

   public final void onBeforeGet() {
   }

   public final void onAfterGet() {
   }

   public final void onAfterUpdate() {
   }
}
