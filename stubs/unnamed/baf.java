// Stand-in for Play services' Api.Client as it is disconnected on sign-out.
package unnamed;

public interface baf {
    /** Disconnects, giving the reason. */
    void l(String reason);
}
