/*
 * Holds one shared IndexedDelegate, created once with the argument 18.
 */
package unnamed;

public final class Constants {
    public static final IndexedDelegate INSTANCE = new IndexedDelegate(18);
}
