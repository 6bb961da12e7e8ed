// Stand-in for Play services' canceled-listener entry: a lock and the OnCanceledListener it runs.
package unnamed;

public final class CanceledListenerEntry {
    public final Object a = new Object();
    public final Object b;

    public CanceledListenerEntry(CanceledListener listener) {
        this.b = listener;
    }
}
