/*
 * Holds one shared supplier whose get() always returns Boolean.TRUE.
 */
package unnamed;

public final class TrueSupplier {
    public static final IndexedSupplier supplier;
    
    static {
        supplier = new IndexedSupplier(2);
    }
}
