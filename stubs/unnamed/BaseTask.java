// Stand-in for Play services' Task as its listener queue sees it.
package unnamed;

public interface BaseTask {
}
