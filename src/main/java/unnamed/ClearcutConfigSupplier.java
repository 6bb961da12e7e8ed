/*
 * Holds one shared supplier whose get() builds the Clearcut configuration.
 */
package unnamed;

public final class ClearcutConfigSupplier {
    public static final IndexedSupplier supplier;
    
    static {
        supplier = new IndexedSupplier(0);
    }
}
