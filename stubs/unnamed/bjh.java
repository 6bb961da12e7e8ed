// Stand-in for Play services' OnSuccessListener as the activity recognition listeners implement it.
package unnamed;

public interface bjh {
    void d(Object result);
}
