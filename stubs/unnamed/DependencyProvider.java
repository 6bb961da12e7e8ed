// Stand-in for the injection library's provider interface (javax.inject.Provider): hands out an instance on each call.
package unnamed;

public interface DependencyProvider extends Supplier, Lazy {
    /** The instance. */
    @Override
    Object get();
}
