// Stand-in for Play services' API registry state read when a context is looked up.
package unnamed;

public final class ApiState {
}
