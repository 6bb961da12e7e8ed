// Stand-in for the injection library's provider interface (javax.inject.Provider): hands out an instance on each call, called as get() or b().
package unnamed;

public interface DependencyProvider extends Supplier, Lazy {
    /** The instance; an implementation overrides this or b(). */
    @Override
    default Object get() {
        return b();
    }

    default Object b() {
        return get();
    }
}
