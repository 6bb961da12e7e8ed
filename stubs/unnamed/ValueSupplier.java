// Stand-in for the injection library's provider interface as the app's suppliers implement it; also a plain Supplier.
package unnamed;

public interface ValueSupplier extends DependencyProvider {
}
