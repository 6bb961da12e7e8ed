/*
 * Holds one shared Sentinel, built with the argument 11 when the class initializes.
 */
package unnamed;

public final class PoolHolderEleven {
    public static final Sentinel pool;

    static {
        pool = new Sentinel(11);
    }
}
