// Stand-in for Play services' OnFailureListener as the opt-in failure listener implements it.
package unnamed;

public interface avg {
    void a(Exception exception);
}
