/*
 * Defers the removal of one indexed entry: when run, it asks the owning ClientCallbacks to remove
 * the entry at the stored index.
 */
package unnamed;

final class KeyedRunnable implements Runnable {
    final int index;
    final ClientCallbacks owner;

    public KeyedRunnable(ClientCallbacks clientCallbacks, int n) {
        this.index = n;
        this.owner = clientCallbacks;
    }

    @Override
    public final void run() {
        this.owner.removeAt(this.index);
    }
}
