/*
 * Holds one shared supplier whose get() returns a fixed name string.
 */
package unnamed;

public final class PrimesNamespaceSupplier {
    public static final IndexedSupplier supplier;
    
    static {
        supplier = new IndexedSupplier(1);
    }
}
