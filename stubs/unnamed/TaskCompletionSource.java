// Stand-in for Play services' TaskCompletionSource: the side that completes its Task.
package unnamed;

public final class TaskCompletionSource extends TaskImpl {
}
