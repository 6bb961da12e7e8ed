/*
 * Exposes one shared IndexedFactory, created with argument 6 during class initialization.
 */
package unnamed;

public final class WifiScorerInstanceHolder {
    public static final IndexedFactory INSTANCE = new IndexedFactory(6);
}
