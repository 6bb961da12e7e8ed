// Stand-in for Play services' TaskCompletionSource as the API manager fails it.
package unnamed;

public final class TaskCompletion extends TaskImpl {
}
