// Stand-in for Play services' result bundle holding a wrapped result.
package unnamed;

public interface ResultBundle {
    ResultWrapper getPair();
}
