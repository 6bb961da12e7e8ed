// Stand-in for Play services' result holder.
package unnamed;

public interface ResultHolder {
    Object getResult();
}
