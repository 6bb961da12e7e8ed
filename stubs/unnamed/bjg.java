// Stand-in for Play services' OnFailureListener as the activity recognition listeners implement it.
package unnamed;

public interface bjg {
    void c(Exception exception);
}
