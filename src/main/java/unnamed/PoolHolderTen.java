/*
 * Holds one shared Sentinel, built with the argument 10 when the class initializes.
 */
package unnamed;

public final class PoolHolderTen {
    public static final Sentinel pool;

    static {
        pool = new Sentinel(10);
    }
}
