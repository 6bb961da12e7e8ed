/*
 * Holds one shared supplier whose get() builds the Primes metrics config.
 */
package unnamed;

public final class PrimesMetricsSupplier {
    public static final IndexedSupplier supplier;
    
    static {
        supplier = new IndexedSupplier(5);
    }
}
