// Stand-in for Play services' canceled-listener entry: a lock and the OnCanceledListener it runs.
package unnamed;

public final class bjd {
    public final Object a = new Object();
    public final Object b;

    public bjd(bje listener) {
        this.b = listener;
    }
}
