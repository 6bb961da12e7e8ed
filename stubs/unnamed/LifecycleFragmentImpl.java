// Stand-in for Play services' lifecycle fragment implementation (not available outside Play services).
package unnamed;

public final class LifecycleFragmentImpl {
}
