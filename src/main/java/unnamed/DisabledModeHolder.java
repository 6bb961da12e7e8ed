/*
 * Holds the one shared Sentinel built with argument 0, named DISABLED.
 */
package unnamed;

public final class DisabledModeHolder {

    public static final Sentinel DISABLED;

    static {
        Sentinel sentinel = new Sentinel(0);
        DISABLED = sentinel;
    }
}
