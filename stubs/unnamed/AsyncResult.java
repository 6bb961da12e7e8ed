// Stand-in for Play services' Task as the usage-reporting client returns it.
package unnamed;

public interface AsyncResult {
}
