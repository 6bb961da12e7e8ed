// Stand-in for Play services' Task as the opt-in request returns it.
package unnamed;

public interface ResultTask {
    boolean isComplete();
}
