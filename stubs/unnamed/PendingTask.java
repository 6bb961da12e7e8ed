// Stand-in for Play services' Task implementation held by a completion source.
package unnamed;

public final class PendingTask extends TaskImpl {
}
