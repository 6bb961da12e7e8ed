// Stand-in for Play services' Task implementation the usage-reporting client hands out.
package unnamed;

public final class AsyncResultImpl extends TaskImpl {
}
