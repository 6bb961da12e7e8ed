/*
 * Holds one shared supplier whose get() builds the Primes flag config.
 */
package unnamed;

public final class PrimesFlagSupplier {
    public static final IndexedSupplier supplier;
    
    static {
        supplier = new IndexedSupplier(4);
    }
}
