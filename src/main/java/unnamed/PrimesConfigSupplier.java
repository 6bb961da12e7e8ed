/*
 * Holds one shared supplier whose get() builds an enabled Primes config.
 */
package unnamed;

public final class PrimesConfigSupplier {
    public static final IndexedSupplier supplier;
    
    static {
        supplier = new IndexedSupplier(3);
    }
}
