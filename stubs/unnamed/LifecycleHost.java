// Stand-in for Play services' wrapper of the activity or fragment a lifecycle callback is attached to.
package unnamed;

public final class LifecycleHost {
}
