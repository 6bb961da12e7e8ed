// Stand-in for Play services' OnCanceledListener.
package unnamed;

public interface bje {
    void b();
}
