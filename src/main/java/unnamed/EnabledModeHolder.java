/*
 * Holds the one shared Sentinel built with argument 1, named ENABLED.
 */
package unnamed;

public final class EnabledModeHolder {

    public static final Sentinel ENABLED;

    static {
        Sentinel sentinel = new Sentinel(1);
        ENABLED = sentinel;
    }
}
